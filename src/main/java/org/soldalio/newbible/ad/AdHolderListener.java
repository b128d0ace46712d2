package org.soldalio.newbible.ad;

import android.view.View;

public interface AdHolderListener {

    void onAdLoaded();

    void onAdFailedToLoad();

    void addView(View adView);
}
