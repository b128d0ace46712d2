/*
 * A divider row whose colour is chosen once in the constructor, content_divider by day and
 * divider_n by night. updateView ignores its item because the row shows no data.
 */
package org.soldalio.newbible.adapter.holder;

import android.view.View;

import butterknife.BindView;

import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class ContentRootDividerViewHolder extends ContentRootBaseViewHolder {

    @BindView(R.id.divider)
    View divider;

    public ContentRootDividerViewHolder(View itemView) {
        super(itemView);

        int backgroundRes = Settings.getInstance().isDayMode()
                ? R.color.content_divider
                : R.color.divider_n;
        divider.setBackgroundResource(backgroundRes);
    }

    @Override
    public void updateView(Object item) {

    }
}
