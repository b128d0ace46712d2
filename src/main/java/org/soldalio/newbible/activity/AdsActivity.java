package org.soldalio.newbible.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.soldalio.newbible.ad.AdHolder;
import org.soldalio.newbible.ad.AdHolderImpl;
import org.soldalio.newbible.ad.AdHolderListener;
import org.soldalio.newbible.ad.NativeAdsUnifiedImpl;
import org.soldalio.newbible.analytics.AnalyticsModule;
import org.soldalio.newbible.service.net.NetworkService;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

/** Shows a banner and a native ad in its subclass's layout, hidden offline or with ads turned off. */
public class AdsActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static boolean nativeAd;

    private final AdHolder adHolder = new AdHolderImpl();
    private final NativeAdsUnifiedImpl nativeAds = new NativeAdsUnifiedImpl();
    private ViewGroup bannerContainer;
    private boolean dayMode;

    public static boolean isNativeAd() {
        return nativeAd;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        bannerContainer = findViewById(R.id.bannerContainer);
        adHolder.createAd(this);
        nativeAds.initialize(findViewById(R.id.adPlaceholder));
        dayMode = Settings.getInstance().isDayMode();
        Settings.getInstance().registerListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int hideReason = Settings.getInstance().isNoAdvertising() ? 2 : NetworkService.isConnect() ? 0 : 1;
        if (hideReason != 0) {
            adHolder.hideAdView();
            AnalyticsModule.logHideAd(hideReason);
        } else if (bannerContainer.getChildCount() == 0) {
            adHolder.initAD(new AdHolderListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad() {
                    adHolder.hideAdView();
                }

                @Override
                public void addView(View adView) {
                    bannerContainer.addView(adView);
                }
            });
        } else {
            adHolder.showAdView();
            adHolder.resumeAd();
        }
        nativeAd = true;
        nativeAds.refreshAd(this);
    }

    @Override
    protected void onPause() {
        nativeAd = false;
        adHolder.pauseAd();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adHolder.destroyAd();
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (dayMode != Settings.getInstance().isDayMode()) {
            dayMode = !dayMode;
            nativeAds.updateDayNightMode();
        }
    }
}
