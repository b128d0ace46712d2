package org.soldalio.newbible.appad;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

import org.soldalio.newbible.BaseApplication;

/** Counts app starts per ad since shown; a new ad is due at once, a cleared one never. */
public class AppAdStorage {

    public static final int AD_START_COUNT = 3;

    private static final String PREFERENCES = "app_ads";
    private static final String ADS = "ads";
    private static final String COUNT = "count_";

    private static final AppAdStorage instance = new AppAdStorage();

    public static AppAdStorage getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return BaseApplication.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void setAppAds(List<AppAd> appAds) {
        preferences().edit().putString(ADS, new Gson().toJson(appAds)).apply();
    }

    public AppAd getAppAdModel() {
        // With no stored list this reads as "[]", so nothing is due.
        AppAd[] appAds = new Gson().fromJson(preferences().getString(ADS, "[]"), AppAd[].class);
        AppAd due = null;
        for (AppAd appAd : appAds) {
            // A missing count defaults to AD_START_COUNT, -1 stays cleared, and 0 to 2 climb by
            // one per call.
            int count = preferences().getInt(COUNT + appAd.getId(), AD_START_COUNT);
            if (count >= 0 && count < AD_START_COUNT) {
                preferences().edit().putInt(COUNT + appAd.getId(), ++count).apply();
            }
            // Only the first due ad is returned, but every ad's count still advances on this call.
            // E.g. after restoreStartCount the ad is due again on the third call.
            if (due == null && count >= AD_START_COUNT) {
                due = appAd;
            }
        }
        return due;
    }

    public void restoreStartCount(int id) {
        preferences().edit().putInt(COUNT + id, 0).apply();
    }

    public void clearStartCount(int id) {
        preferences().edit().putInt(COUNT + id, -1).apply();
    }
}
