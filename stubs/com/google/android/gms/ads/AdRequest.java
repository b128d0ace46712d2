// Stand-in for Google Mobile Ads' AdRequest (not served), also the ad server: fails offline or while noFill.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static boolean noFill;

    void answer(Context context, AdListener listener, Runnable fill) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.onAdFailedToLoad(new LoadAdError(2, "Network error"));
            } else if (noFill) {
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            } else {
                fill.run();
                listener.onAdLoaded();
            }
        });
    }

    public static class Builder {

        /**
         * The extras are dropped in this stub, unlike the real builder, which attaches them to the
         * request for that adapter class.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
