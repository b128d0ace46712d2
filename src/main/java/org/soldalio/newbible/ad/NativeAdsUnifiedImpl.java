/*
 * Loads a native ad and shows it in a placeholder FrameLayout. initialize must run first to set
 * the placeholder and record the current night mode; refreshAd then checks the ads-off setting,
 * the network and a one-minute throttle before asking AdLoader for an ad. A loaded ad destroys and
 * replaces the previous one and is inflated into the placeholder, while a failed load hides the
 * placeholder and notifies the Listener. nightMode and lastTimerUpdate carry state between
 * refreshes, and clearLastTimerUpdate resets the throttle.
 */
package org.soldalio.newbible.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.soldalio.newbible.activity.AdsActivity;
import org.soldalio.newbible.analytics.AnalyticsEvent;
import org.soldalio.newbible.analytics.AnalyticsModule;
import org.soldalio.newbible.service.net.NetworkService;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class NativeAdsUnifiedImpl {
    private FrameLayout adPlaceholder;
    private Listener listener;
    /**
     * Mode at the last load; a mismatch with the current setting forces a reload regardless of the
     * timer.
     */
    private boolean nightMode;

    private NativeAd unifiedNativeAd;
    /**
     * Time in milliseconds of the last load attempt; 0 lets the next refresh load at once.
     */
    private long lastTimerUpdate;

    public void initialize(FrameLayout adPlaceholder) {
        this.adPlaceholder = adPlaceholder;
        this.nightMode = !Settings.getInstance().isDayMode();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void hideView(int reasonId) {
        // Does nothing before initialize, and the reason code is logged only when the placeholder
        // exists.
        if (adPlaceholder == null) return;
        try {
            adPlaceholder.setVisibility(View.GONE);
            AnalyticsModule.logNHideAd(reasonId);
        } catch (Exception ignored) {
        }
    }

    public void refreshAd(final Context context) {
        if (Settings.getInstance().isNoAdvertising()) {
            // Reason 2 is logged when ads are turned off, reason 1 when there is no connection
            // and reason 3 when the load failed.
            hideView(2);
            return;
        }
        if (!NetworkService.isConnect()) {
            hideView(1);
            return;
        }
        // Checked after the ads-off and network checks, so those cases still hide the view with a
        // null context.
        if (context == null) return;
        long dateInMillis = System.currentTimeMillis();
        logTime(dateInMillis);
        // Reload only when the day/night mode changed or at least a minute has passed
        if (nightMode != !Settings.getInstance().isDayMode() || lastTimerUpdate + (60 * 1000) <= dateInMillis) {
            log("UPDATE : OK");
            nightMode = !Settings.getInstance().isDayMode();
            // The time is recorded before the load starts, so a failed load also begins the wait;
            // with lastTimerUpdate 10000 and no mode change, a refresh at 69999 returns and one at
            // 70000 loads.
            lastTimerUpdate = dateInMillis;
        } else {
            log("UPDATE : RETURN");
            return;
        }
        AnalyticsModule.logger().logEvent(AnalyticsEvent.N_AD_DO_LOAD);
        try {
            AdLoader.Builder builder = new AdLoader.Builder(context, "");
            builder.forNativeAd(nativeAd -> {
                try {
                    // Exceptions while showing are swallowed inside the loader callback.
                    showAd(context, nativeAd);
                } catch (Exception ignored) {
                }
            });

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AnalyticsModule.logNAdFailedToLoad(loadAdError.toString());
                    NativeAdsUnifiedImpl.this.onAdFailedToLoad(context);
                }
            }).build();
            adLoader.loadAd(createRequest(context));
        } catch (Exception ignored) {
        }
    }

    private AdRequest createRequest(Context context) {
        Bundle extras = new Bundle();
        // Same "npa" extra as the banner request, read fresh on each load.
        extras.putString("npa", Settings.getInstance().getNonPersonalizedAdsStr());
        return new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
    }

    private void showAd(Context context, NativeAd unifiedNativeAd) {
        // The previous ad is destroyed first, even when the new one is then not shown.
        if (this.unifiedNativeAd != null) {
            this.unifiedNativeAd.destroy();
        }
        this.unifiedNativeAd = unifiedNativeAd;
        if (adPlaceholder == null) return;
        // A new ad is kept but not shown when native ads are off for the current activity.
        if (!AdsActivity.isNativeAd()) return;

        // Inflated without a parent, then attached after the old children are removed, so the
        // placeholder holds exactly one ad view afterwards.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.ad_unified, null, false);
        UnifiedNativeAdViewHolder.updateView(adView, unifiedNativeAd);
        adPlaceholder.setVisibility(View.VISIBLE);
        adPlaceholder.removeAllViews();
        adPlaceholder.addView(adView);
        AnalyticsModule.logger().logEvent(AnalyticsEvent.N_AD_SHOW);
    }

    private void onAdFailedToLoad(Context context) {
        hideView(3);
        if (listener != null) {
            listener.onErrorLoad();
        }
    }

    public void updateDayNightMode() {
        // Restyles the shown view with no ad content, so colors change without a new load; the
        // nightMode field is left as it was, so the next refreshAd still sees the mode change and
        // reloads.
        if (adPlaceholder.getChildCount() > 0) {
            try {
                View childAt = adPlaceholder.getChildAt(0);
                if (childAt instanceof NativeAdView) {
                    UnifiedNativeAdViewHolder.updateDayNight((NativeAdView) childAt);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public void clearLastTimerUpdate() {
        // Lets the next refreshAd pass the time check; the ads-off, network and context checks
        // still apply.
        lastTimerUpdate = 0;
    }

    private void log(String text) {
    }

    private void logTime(long currentTime) {
    }

    /**
     * Called after the placeholder has been hidden for a failed load.
     */
    public interface Listener {

        void onErrorLoad();
    }

}
