/*
 * Wires share buttons for three social apps: each click passes that app's package name to
 * AppUtil.shareApp and then runs the onShare callback.
 */
package org.soldalio.newbible.view.holder;

import android.app.Activity;
import android.view.View;

import org.soldalio.newbible.util.AppUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class ShareSocialHolder {

    public ShareSocialHolder(Activity activity, View view, Runnable onShare) {
        bind(view, R.id.facebookView, () -> AppUtil.shareApp(activity, "com.facebook.katana"), onShare);
        bind(view, R.id.twitterView, () -> AppUtil.shareApp(activity, "com.twitter.android"), onShare);
        bind(view, R.id.whatsAppView, () -> AppUtil.shareApp(activity, "com.whatsapp"), onShare);
    }

    protected void bind(View view, int id, Runnable share, Runnable onShare) {
        // The view must contain the ID, because the result of findViewById is used directly;
        // subclasses call bind to add more buttons.
        view.findViewById(id).setOnClickListener(v -> {
            share.run();
            onShare.run();
        });
    }
}
