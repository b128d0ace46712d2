package org.soldalio.newbible.adapter.holder;

import android.view.View;
import android.widget.TextView;

import org.soldalio.newbible.model.ChapterPage;
import org.soldalio.newbible.util.SettingsTextStyleUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

/** A chapter row; the item must be a ChapterPage. */
public class ContentSubViewHolder extends ContentRootBaseViewHolder {

    View backgroundView;
    TextView subChapterTextView;

    public ContentSubViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateView(Object item) {
        ChapterPage chapterPage = (ChapterPage) item;
        subChapterTextView.setText(itemView.getContext().getString(R.string.content_page_title, chapterPage.getPage()));
        SettingsTextStyleUtil.prepareSettingsTextColor(subChapterTextView);
    }

    @Override
    protected View getBackgroundView() {
        return backgroundView;
    }
}
