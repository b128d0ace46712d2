/*
 * Shows one daily verse, with its title, text and chapter, and turns taps on five buttons into
 * share, copy, edit, update and delete actions. Colours and click listeners are set once in the
 * constructor. updateView stores the bound DailyVerse in a field. Each button tap then sends that
 * stored verse, the action and the current adapter position to the listener.
 */
package org.soldalio.newbible.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import org.soldalio.newbible.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.newbible.adapter.recycler.DailyVerseAdapter;
import org.soldalio.newbible.dao.model.DailyVerse;
import org.soldalio.newbible.model.DailyVerseAction;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.Settings;
import org.soldalio.newbible.util.SpannedUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class DailyVerseViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    @BindView(R.id.backgroundView)
    View backgroundView;
    @BindView(R.id.buttonsContainer)
    View buttonsContainer;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.textTextView)
    TextView textTextView;
    @BindView(R.id.chapterTextView)
    TextView chapterTextView;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.shareView)
    View shareView;
    @BindView(R.id.copyView)
    View copyView;
    @BindView(R.id.editView)
    View editView;
    @BindView(R.id.updateView)
    View updateView;
    @BindView(R.id.deleteView)
    View deleteView;

    private DailyVerseAdapter.DailyVerseActionListener actionListener;
    /**
     * The verse last passed to updateView; button taps report it, so a tap before the first bind
     * or after a null item sends null.
     */
    private DailyVerse dailyVerse;


    public DailyVerseViewHolder(View itemView, DailyVerseAdapter.DailyVerseActionListener actionListener) {
        super(itemView);
        this.actionListener = actionListener;
        initActions();
    }

    /**
     * The divider, icon and text colours are fixed here from the day or night setting, so holders
     * made before a mode switch keep their old colours.
     */
    private void initActions() {
        int dividerRes = Settings.getInstance().isDayMode()
                ? R.color.daily_verses_divider
                : R.color.divider_n;
        divider.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), dividerRes));

        shareView.setOnClickListener(view -> onAction(DailyVerseAction.SHARE));
        copyView.setOnClickListener(view -> onAction(DailyVerseAction.COPY));
        editView.setOnClickListener(view -> onAction(DailyVerseAction.EDIT));
        updateView.setOnClickListener(view -> onAction(DailyVerseAction.UPDATE));
        deleteView.setOnClickListener(view -> onAction(DailyVerseAction.DELETE));

        ColorUtil.prepareIconModeColor(buttonsContainer);
        prepareSettingsTextViewsColor(titleTextView, textTextView);

    }

    @Override
    public void updateView(Object item) {
        dailyVerse = (DailyVerse) item;

        if (dailyVerse == null) {
            return;
        }

        titleTextView.setText(dailyVerse.getTitle());
        textTextView.setText(dailyVerse.getText());
        textTextView.setText(SpannedUtil.fromHtml(dailyVerse.getText()));
        chapterTextView.setText(dailyVerse.getChapter());
    }

    /**
     * Taps do nothing when no listener was given, so the holder also works as a display-only row.
     */
    private void onAction(DailyVerseAction action) {
        if (actionListener == null) {
            return;
        }

        actionListener.onDailyVerseAction(dailyVerse, action, getAdapterPosition());
    }

    @Override
    protected View getBackgroundView() {
        return backgroundView;
    }
}
