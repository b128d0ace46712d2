package org.soldalio.newbible.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.soldalio.newbible.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.newbible.dao.model.Text;
import org.soldalio.newbible.service.db.cache.ChapterCache;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class CommonNoteViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    @BindView(R.id.commonBgView)
    View commonBgView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.textTextView)
    TextView textTextView;

    public CommonNoteViewHolder(View itemView) {
        super(itemView);
    }

    public static String getReference(Text text) {
        return ChapterCache.getInstance().getChapterById(text.getChapterId()).getTitle() + " " + text.getPage()
                + ":" + text.getVerse();
    }

    @Override
    public void updateView(Object item) {
        Text text = (Text) item;
        titleTextView.setText(getReference(text));
        textTextView.setText(text.getText());
        prepareSettingsTextViewsColor(titleTextView, textTextView);
    }

    @Override
    protected View getBackgroundView() {
        return commonBgView;
    }
}
