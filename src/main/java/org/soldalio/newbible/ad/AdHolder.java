package org.soldalio.newbible.ad;

import android.content.Context;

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
