package org.soldalio.newbible.view.holder;

import android.app.Activity;
import android.view.View;

import org.soldalio.newbible.util.AppUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * The share panel's targets: the social buttons and "more", which sends the link through the app
 * the user picks; then the callback runs.
 */
public class ShareViewHolder extends ShareSocialHolder {

    public ShareViewHolder(Activity activity, View view, Runnable onShare) {
        super(activity, view, onShare);
        bind(view, R.id.moreView, () -> AppUtil.shareApp(activity), onShare);
    }
}
