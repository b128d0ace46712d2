/*
 * A variant of the chapter row that fills its background with the page background colour. It
 * always uses content_button_text_last for the title, whatever the chapter's mode. It returns null
 * as its background view.
 */
package org.soldalio.newbible.adapter.holder;

import android.view.View;

import org.soldalio.newbible.dao.model.Chapter;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class ContentRootLastViewHolder extends ContentRootViewHolder {

    public ContentRootLastViewHolder(View itemView) {
        super(itemView);
        backgroundView.setBackgroundColor(Settings.getInstance().getPageBgColor());
    }

    @Override
    protected void updateTextColor(Chapter chapter) {
        ColorUtil.getInstance().setTextColor(chapterTextView, R.color.content_button_text_last);
    }

    @Override
    public View getBackgroundView() {
        return null;
    }
}
