package org.soldalio.newbible.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.soldalio.newbible.BaseApplication;

/**
 * The user's choices and the app's counters, kept in shared preferences.
 */
public class Settings {

    private static final String PREFERENCES = "settings";
    private static final String DAY_MODE = "dayMode";
    private static final String START_APP_COUNT_RATE_US = "startAppCountRateUs";
    private static final String NO_ADVERTISING = "noAdvertising";

    private static Settings instance;

    private final SharedPreferences preferences;

    private Settings(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized Settings getInstance() {
        if (instance == null) {
            instance = new Settings(BaseApplication.getContext());
        }
        return instance;
    }

    public boolean isDayMode() {
        return preferences.getBoolean(DAY_MODE, true);
    }

    public void setDayMode(boolean dayMode) { preferences.edit().putBoolean(DAY_MODE, dayMode).apply(); }

    /**
     * Whether the user has turned ads off.
     */
    public boolean isNoAdvertising() {
        return preferences.getBoolean(NO_ADVERTISING, false);
    }

    public void setNoAdvertising(boolean noAdvertising) { preferences.edit().putBoolean(NO_ADVERTISING, noAdvertising).apply(); }

    /**
     * The "npa" extra of ad requests: "1" asks for non-personalized ads, as the app never asks the
     * user to agree to others.
     */
    public String getNonPersonalizedAdsStr() {
        return "1";
    }

    /**
     * Tells the listener of every change; the preferences keep it only weakly.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Starts counting the app's starts towards the rate-us prompt again.
     */
    public void restoreStartAppCountRateUs() {
        preferences.edit().putInt(START_APP_COUNT_RATE_US, 0).apply();
    }
}
