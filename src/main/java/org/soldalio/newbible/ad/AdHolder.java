package org.soldalio.newbible.ad;

import android.content.Context;

/**
 * One banner ad: created once, loaded by initAD, then shown, hidden, paused, resumed and destroyed
 * with its screen.
 */
public interface AdHolder {

    void createAd(Context context);

    void rebuildRequest();

    void showAdView();

    void hideAdView();

    void destroyAd();

    void pauseAd();

    void resumeAd();

    void initAD(AdHolderListener listener);
}
