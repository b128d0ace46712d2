/*
 * A divider row whose colour, content_divider by day and divider_n by night, is resolved through
 * ContextCompat once in the constructor. updateView ignores its item because the row shows no
 * data.
 */
package org.soldalio.newbible.adapter.holder;

import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class FolderDividerViewHolder extends FolderBaseViewHolder {

    @BindView(R.id.divider)
    View divider;

    public FolderDividerViewHolder(View itemView) {
        super(itemView);

        int dividerColor = ContextCompat.getColor(itemView.getContext(),
                Settings.getInstance().isDayMode() ? R.color.content_divider : R.color.divider_n);
        divider.setBackgroundColor(dividerColor);
    }

    @Override
    public void updateView(Object item) {

    }
}
