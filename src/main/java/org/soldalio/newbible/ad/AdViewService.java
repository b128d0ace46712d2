/*
 * Static helpers that style ad views for the day or night mode read from Settings;
 * UnifiedNativeAdViewHolder extends this class to use them.
 */
package org.soldalio.newbible.ad;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

class AdViewService {

    static void prepareAdBackground(View rootAdView) {
        // Day mode uses a drawable and night mode a plain color resource, both applied through
        // setBackgroundResource.
        rootAdView.setBackgroundResource(Settings.getInstance().isDayMode() ? R.drawable.toolbar_background : R.color.toolbar_color_n);
    }

    static void prepareAdTextContainer(TextView adTextContainer) {
        if (adTextContainer == null) return;
        boolean nightMode = !Settings.getInstance().isDayMode();
        adTextContainer.setBackgroundResource(nightMode ? R.drawable.ad_label_night : R.drawable.ad_label_day);
        adTextContainer.setTextColor(getColor(adTextContainer.getContext(), nightMode ? R.color.ad_label_night_text : R.color.ad_label_day_text));
    }

    static void prepareRatingBar(RatingBar ratingBar) {
        // In a standard RatingBar layer list, layer 0 is the background, 1 the secondary progress
        // and 2 the progress; a progress drawable that is not a LayerDrawable makes this cast
        // throw.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();

        int nightActivated = R.color.ad_install_night_rating_activated;
        int nightNormal = R.color.ad_install_night_rating_normal;
        int dayActivated = R.color.ad_install_day_rating_activated;
        int dayNormal = R.color.ad_install_day_rating_normal;

        boolean nightMode = !Settings.getInstance().isDayMode();

        int ratingNotActivated = getColor(ratingBar.getContext(), nightMode ? nightNormal : dayNormal);
        int ratingActivated = getColor(ratingBar.getContext(), nightMode ? nightActivated : dayActivated);
        // Progress and secondary progress share the activated color so partly filled stars match
        // full ones, while the background layer gets the normal color.
        stars.getDrawable(2).setColorFilter(ratingActivated, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(ratingActivated, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(ratingNotActivated, PorterDuff.Mode.SRC_ATOP);
    }

    @ColorInt
    static int getColor(Context context, @ColorRes int id) {
        // Resolves the color without a theme, using the context's resources.
        return context.getResources().getColor(id);
    }
}
