package org.soldalio.newbible.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.soldalio.newbible.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.newbible.model.PlanMode;
import org.soldalio.newbible.model.PlanModeColor;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class DailyReadingBaseViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    View backgroundView;
    private final TextView labelTextView;
    private final TextView daysTextView;

    public DailyReadingBaseViewHolder(View itemView) {
        super(itemView);
        labelTextView = itemView.findViewById(R.id.labelTextView);
        daysTextView = itemView.findViewById(R.id.daysTextView);
        prepareSettingsTextViewsColor(daysTextView);
    }

    @Override
    public void updateView(Object item) {
        PlanMode mode = (PlanMode) item;
        Context context = itemView.getContext();
        PlanModeColor color = PlanModeColor.values()[(int) (mode.getId() % PlanModeColor.values().length)];
        labelTextView.setTextColor(color.getModeTextColor(context));
        labelTextView.setText(mode.getTitle());
        daysTextView.setText(context.getString(R.string.plan_mode_start, mode.getDayCount(), mode.getStartDay()));
    }

    @Override
    protected View getBackgroundView() {
        return backgroundView;
    }
}
