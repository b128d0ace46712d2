// Stand-in for Google Mobile Ads' AdLoader (not served): a filled load yields a test ad for the app itself.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        Context context = builder.context;
        // Unlike the real SDK, no ad is fetched: the native ad reuses the app's own label and
        // icon, and the ad unit ID goes unused.
        request.answer(context, builder.adListener, () -> {
            ApplicationInfo app = context.getApplicationInfo();
            builder.nativeAdListener.onNativeAdLoaded(new NativeAd(
                    app.loadLabel(context.getPackageManager()).toString(), "Install", "Google Play", 4.5,
                    "Test ad", new NativeAd.Image(app.loadIcon(context.getPackageManager()))));
        });
    }

    public static class Builder {
        private final Context context;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
