/*
 * Adds a fourth button, which calls AppUtil.shareApp with no package name, to the three social
 * buttons, so the layout needs all four IDs.
 */
package org.soldalio.newbible.view.holder;

import android.app.Activity;
import android.view.View;

import org.soldalio.newbible.util.AppUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class ShareViewHolder extends ShareSocialHolder {

    public ShareViewHolder(Activity activity, View view, Runnable onShare) {
        super(activity, view, onShare);
        bind(view, R.id.moreView, () -> AppUtil.shareApp(activity), onShare);
    }
}
