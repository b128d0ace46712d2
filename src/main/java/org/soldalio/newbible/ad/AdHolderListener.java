package org.soldalio.newbible.ad;

import android.view.View;

/**
 * Places a banner's view and hears how its load ended.
 */
public interface AdHolderListener {

    void onAdLoaded();

    void onAdFailedToLoad();

    void addView(View adView);
}
