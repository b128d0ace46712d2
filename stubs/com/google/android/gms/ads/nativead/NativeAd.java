// Stand-in for Google Mobile Ads' NativeAd (not served).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final String headline;
    private final String callToAction;
    private final String store;
    private final Double starRating;
    private final String advertiser;
    private final Image icon;

    public NativeAd(String headline, String callToAction, String store, Double starRating,
                    String advertiser, Image icon) {
        this.headline = headline;
        this.callToAction = callToAction;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
        this.icon = icon;
    }

    public String getHeadline() {
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getStore() {
        return store;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        // Gives the icon as the only image, unlike the real SDK, which returns the ad's own
        // images.
        return Collections.singletonList(icon);
    }

    public void destroy() {
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            // Always null in this stub, unlike the real SDK, where an image gives its URI.
            return null;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
