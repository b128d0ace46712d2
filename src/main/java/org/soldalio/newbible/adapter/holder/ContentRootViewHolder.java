/*
 * Shows a chapter title in a row and colours it by the chapter's mode: mode 2 gets red text, and
 * any other mode gets the text colour from the settings. updateView sets the title, then calls
 * updateTextColor, which subclasses can override, then invalidates the text view so it is drawn
 * again.
 */
package org.soldalio.newbible.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.soldalio.newbible.dao.model.Chapter;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.SettingsTextStyleUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class ContentRootViewHolder extends ContentRootBaseViewHolder {

    @BindView(R.id.chapterTextView)
    TextView chapterTextView;

    @BindView(R.id.backgroundView)
    View backgroundView;


    public ContentRootViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateView(Object item) {
        Chapter chapter = (Chapter) item;
        // A null item returns early and leaves the row showing what it showed before.
        if (chapter == null) {
            return;
        }

        chapterTextView.setText(chapter.getTitle());

        updateTextColor(chapter);

        chapterTextView.invalidate();
    }

    protected void updateTextColor(Chapter chapter) {
        if (chapter.getMode() != 2) {
            SettingsTextStyleUtil.prepareSettingsTextColor(chapterTextView);
        } else {
            ColorUtil.getInstance().setTextColor(chapterTextView, R.color.red_text);
        }
    }


    @Override
    public View getBackgroundView() {
        return backgroundView;
    }
}
