/*
 * Wraps one banner AdView. createAd builds it at a size chosen from device type and orientation,
 * hooks its listener so load results reach the AdHolderListener, and prepares a request carrying
 * the "npa" extra from Settings. initAD must follow createAd: it stores the listener, starts the
 * load and hands the view to the listener's addView. Every other method shows, hides, pauses,
 * resumes or destroys the view, and each does nothing once destroyAd has nulled it.
 */
package org.soldalio.newbible.ad;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.soldalio.newbible.analytics.AnalyticsEvent;
import org.soldalio.newbible.analytics.AnalyticsModule;
import org.soldalio.newbible.util.ScreenUtil;
import org.soldalio.newbible.util.Settings;

public class AdHolderImpl implements AdHolder {
    private AdView adView;
    private AdHolderListener adListener;
    private AdRequest adRequest;

    @Override
    public void createAd(Context context) {
        adView = new AdView(context);
        // Landscape gets the fixed BANNER size and portrait gets SMART_BANNER; a tablet overrides
        // both with LEADERBOARD on the next line.
        AdSize smartBanner = adView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? AdSize.BANNER : AdSize.SMART_BANNER;
        // Exceptions from setting the size or unit id are swallowed, so creation goes on with
        // whatever was already set.
        try {
            adView.setAdSize(ScreenUtil.getInstance().isTablet() ? AdSize.LEADERBOARD : smartBanner);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        } catch (Exception ignored) {
        }
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The holder listener stays null until initAD sets it, so load events before that
                // reach only analytics or nothing.
                if (adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AnalyticsModule.logAdFailedToLoad(loadAdError.toString());
                if (adListener != null) adListener.onAdFailedToLoad();
            }
        });
        rebuildRequest();
    }

    @Override
    public void rebuildRequest() {
        Bundle extras = new Bundle();
        // The consent value is read when the request is built, so call this again after that
        // setting changes for the next initAD to use it.
        extras.putString("npa", Settings.getInstance().getNonPersonalizedAdsStr());
        adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
    }

    @Override
    public void showAdView() {
        if (adView == null) return;
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAdView() {
        if (adView == null) return;
        adView.setVisibility(View.GONE);
    }

    @Override
    public void destroyAd() {
        if (adView == null) return;
        adView.destroy();
        // Nulling makes every other method a no-op until createAd runs again.
        adView = null;
    }

    @Override
    public void pauseAd() {
        if (adView == null) return;
        adView.pause();
    }

    @Override
    public void resumeAd() {
        if (adView == null) return;
        // Only a visible ad is resumed, so a hidden banner stays paused.
        if (adView.getVisibility() == View.VISIBLE) {
            adView.resume();
        }
    }

    @Override
    public void initAD(AdHolderListener listener) {
        if (adView == null) return;
        // Stored before loading so the AdListener callbacks can forward to it.
        adListener = listener;
        try {
            AnalyticsModule.logger().logEvent(AnalyticsEvent.AD_DO_LOAD);
            adView.loadAd(adRequest);
        } catch (Exception e) {
            if (listener != null) listener.onAdFailedToLoad();
        }
        if (listener != null) {
            listener.addView(adView);
        }
    }
}
