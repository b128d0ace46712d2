// Stand-in for Google Mobile Ads' NativeAd (not served).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    private final String headline;
    private final String callToAction;
    private final String store;
    private final Double starRating;
    private final String advertiser;
    private Image icon;
    private final List<Image> images = new ArrayList<>();

    public NativeAd(String headline, String callToAction, String store, Double starRating,
                    String advertiser, Image icon) {
        this.headline = headline;
        this.callToAction = callToAction;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
        this.icon = icon;
        images.add(icon);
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
        return images;
    }

    public void destroy() {
        icon = null;
        images.clear();
    }

    public static class Image {
        private final Drawable drawable;
        private final Uri uri;

        public Image(Drawable drawable, Uri uri) {
            this.drawable = drawable;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
