/*
 * Shows a chapter title with a count badge beside it, using a ChapterViewModel that pairs the
 * chapter with its count. The badge's text and background colours are fixed in the constructor
 * from the day or night setting. The title colour is worked out again on each updateView.
 */
package org.soldalio.newbible.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import org.soldalio.newbible.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.newbible.model.ChapterViewModel;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.Settings;
import org.soldalio.newbible.util.SettingsTextStyleUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class FavoritesBookViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

    @BindView(R.id.backgroundView)
    View backgroundView;
    @BindView(R.id.chapterTextView)
    TextView chapterTextView;
    @BindView(R.id.countTextView)
    TextView countTextView;


    public FavoritesBookViewHolder(View itemView) {
        super(itemView);

        boolean isDayMode = Settings.getInstance().isDayMode();
        int counterTextColor = isDayMode ? R.color.content_button_text : R.color.label_text_n;
        ColorUtil.getInstance().setTextColor(countTextView, counterTextColor);
        int labelBgColor = ContextCompat.getColor(itemView.getContext(),
                isDayMode ? R.color.daily_reading_mode_color_1 : R.color.label_bg_n);
        countTextView.setBackgroundColor(labelBgColor);
    }

    @Override
    public void updateView(Object item) {
        ChapterViewModel viewModel = (ChapterViewModel) item;

        // A null item returns early and leaves the previous title and count in place.
        if (viewModel == null) {
            return;
        }

        // Sets the font first; mode 2 chapters then get red, overriding the day or night colour.
        SettingsTextStyleUtil.prepareSettingsTextColor(chapterTextView);
        // Day mode gives content_button_text and night mode gives content_button_text_n; a mode 2
        // chapter in night mode still ends up red_text.
        int chapterTextColor = Settings.getInstance().isDayMode()
                ? R.color.content_button_text
                : R.color.content_button_text_n;
        if (viewModel.getChapter().getMode() == 2) {
            chapterTextColor = R.color.red_text;
        }
        ColorUtil.getInstance().setTextColor(chapterTextView, chapterTextColor);

        chapterTextView.setText(viewModel.getChapter().getTitle());
        // Integer.toString turns the count into text; passing the int straight to setText would
        // make it be read as a string resource id.
        countTextView.setText(Integer.toString(viewModel.getCount()));
    }

    @Override
    public View getBackgroundView() {
        return backgroundView;
    }
}
