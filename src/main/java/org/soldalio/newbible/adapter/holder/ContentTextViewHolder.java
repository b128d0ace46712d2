package org.soldalio.newbible.adapter.holder;

import android.view.View;
import android.widget.TextView;

import org.soldalio.newbible.dao.model.Text;
import org.soldalio.newbible.util.SettingsTextStyleUtil;

/** A verse row; the item must be a Text. */
public class ContentTextViewHolder extends ContentRootBaseViewHolder {

    View backgroundView;
    TextView subChapterTextView;

    public ContentTextViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateView(Object item) {
        Text text = (Text) item;
        subChapterTextView.setText(text.getVerse() + " " + text.getText());
        SettingsTextStyleUtil.prepareSettingsTextColor(subChapterTextView);
    }

    @Override
    protected View getBackgroundView() {
        return backgroundView;
    }
}
