/*
 * Styles an inflated NativeAdView for the current day or night mode and, when given a NativeAd,
 * fills it in. updateView first sets colors, picks one of three rating bars by Android version and
 * mode, and registers the headline, call-to-action, store, advertiser, icon and rating views with
 * the NativeAdView. With a null ad it stops there, which updateDayNight uses to restyle an ad
 * already on screen. With an ad it sets each field's text or image and visibility, then binds the
 * ad to the view as the last step.
 */
package org.soldalio.newbible.ad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class UnifiedNativeAdViewHolder extends AdViewService {

    public static void updateView(NativeAdView adView, NativeAd nativeAd) {
        prepareAdBackground(adView);
        // All nine views come from the ad_unified layout; only adTextContainer is null-checked,
        // inside prepareAdTextContainer.
        TextView headlineView = adView.findViewById(R.id.appinstall_headline);
        Button adCallToAction = adView.findViewById(R.id.appinstall_call_to_action);
        TextView storeContainer = adView.findViewById(R.id.appinstall_store);
        TextView adTextContainer = adView.findViewById(R.id.adTextContainer);
        View ratingContainer = adView.findViewById(R.id.ratingContainer);
        View emptyAdTextContainer = adView.findViewById(R.id.emptyAdTextContainer);
        RatingBar ratingBarDay = adView.findViewById(R.id.appinstall_stars_day);
        RatingBar ratingBarNight = adView.findViewById(R.id.appinstall_stars_night);
        RatingBar stars19 = adView.findViewById(R.id.appinstall_stars_19);

        boolean nightMode = !Settings.getInstance().isDayMode();
        Context context = adView.getContext();

        //adTextContainer
        prepareAdTextContainer(adTextContainer);

        //headlineView
        headlineView.setTextColor(getColor(context, nightMode ? R.color.ad_content_night_headline : R.color.ad_content_day_headline));

        //callToAction
        adCallToAction.setBackgroundResource(nightMode ? R.drawable.button_ad_install_night_selector : R.drawable.button_ad_install_day_selector);
        adCallToAction.setTextColor(getColor(context, nightMode ? R.color.ad_install_night_call_to_action_text : R.color.ad_install_day_call_to_action_text));

        //storeContainer
        storeContainer.setTextColor(getColor(context, nightMode ? R.color.ad_content_night_store : R.color.ad_content_day_store));

        //ratingContainer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ratingBarDay.setVisibility(nightMode ? View.GONE : View.VISIBLE);
            ratingBarNight.setVisibility(nightMode ? View.VISIBLE : View.GONE);
            stars19.setVisibility(View.GONE);
        } else {
            stars19.setVisibility(View.VISIBLE);
            prepareRatingBar(stars19);
            ratingBarDay.setVisibility(View.GONE);
            ratingBarNight.setVisibility(View.GONE);
        }

        //mapping
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The registered star view matches the visible bar, so getStarRatingView below returns
            // that bar.
            adView.setStarRatingView(nightMode ? ratingBarNight : ratingBarDay);
        } else {
            adView.setStarRatingView(stars19);
        }
        // getDimensionPixelSize returns pixels, hence COMPLEX_UNIT_PX; the default SP unit would
        // scale the value a second time.
        float headlineTextSize = context.getResources().getDimensionPixelSize(R.dimen.ad_headline_text_size_normal);
        headlineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, headlineTextSize);
        adView.setHeadlineView(headlineView);
        adView.setCallToActionView(adCallToAction);
        adView.setStoreView(storeContainer);
        adView.setAdvertiserView(adTextContainer);
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

        // With a null ad, as from updateDayNight, only styling and view mapping run, and texts,
        // images and visibilities stay as they were.
        if (nativeAd == null) return;

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Use the icon, or else the first image, as the icon view's picture
        Drawable drawable = null;

        // If the ad has an icon its drawable is used and images are never checked; with no icon,
        // the first image is used. If no drawable results, an icon URI is loaded instead, and with
        // neither the icon goes invisible.
        if (nativeAd.getIcon() != null) {
            drawable = nativeAd.getIcon().getDrawable();
        } else if (!nativeAd.getImages().isEmpty()) {
            drawable = nativeAd.getImages().get(0).getDrawable();
        }
        if (drawable != null) {
            adView.getIconView().setVisibility(View.VISIBLE);
            ((ImageView) adView.getIconView()).setImageDrawable(drawable);
        } else {
            if (nativeAd.getIcon() != null && nativeAd.getIcon().getUri() != null) {
                adView.getIconView().setVisibility(View.VISIBLE);
                ((ImageView) adView.getIconView()).setImageURI(nativeAd.getIcon().getUri());
            } else {
                // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                adView.getIconView().setVisibility(View.INVISIBLE);
            }
        }

        if (nativeAd.getStore() == null) {
            // A missing store hides the text but keeps its space.
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // Ratings below 0.5 count as absent: 0.4 hides the bar and its container, while 4.5 shows
        // both.
        if (nativeAd.getStarRating() == null || nativeAd.getStarRating().floatValue() < 0.5) {
            adView.getStarRatingView().setVisibility(View.GONE);
            ratingContainer.setVisibility(View.GONE);
        } else {
            ratingContainer.setVisibility(View.VISIBLE);
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            (nightMode ? ratingBarDay : ratingBarNight).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            // Without an advertiser, the label is hidden and an empty placeholder view is shown in
            // its place.
            adView.getAdvertiserView().setVisibility(View.GONE);
            emptyAdTextContainer.setVisibility(View.VISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
            emptyAdTextContainer.setVisibility(View.GONE);
        }

        // Registers the populated view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Relies on the null-ad early return in updateView to change only styling and view mapping.
     */
    static void updateDayNight(NativeAdView adView) {
        updateView(adView, null);
    }
}
