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
    private static final String START_APP_SHARE_COUNT = "startAppShareCount";
    /** The share prompt shows at this many counted starts. */
    public static final int SHARE_DIALOG_START_COUNT = 5;

    private static Settings instance;

    private final Context context;
    private final SharedPreferences preferences;

    private Settings(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The settings of the running application (a new one in each test under Robolectric).
     */
    public static synchronized Settings getInstance() {
        if (instance == null || instance.context != BaseApplication.getContext()) {
            instance = new Settings(BaseApplication.getContext());
        }
        return instance;
    }

    public boolean isDayMode() {
        return preferences.getBoolean(DAY_MODE, true);
    }

    /**
     * Starts counting the app's starts towards the rate-us prompt again.
     */
    public void restoreStartAppCountRateUs() {
        preferences.edit().putInt(START_APP_COUNT_RATE_US, 0).apply();
    }

    /**
     * Counts this start towards the share prompt; true when the prompt is due.
     */
    public boolean countStartAppShare() {
        int count = preferences.getInt(START_APP_SHARE_COUNT, 0);
        if (count < 0) {
            return false;
        }
        preferences.edit().putInt(START_APP_SHARE_COUNT, ++count).apply();
        return count >= SHARE_DIALOG_START_COUNT;
    }

    /**
     * Starts counting the app's starts towards the share prompt again.
     */
    public void restoreStartAppShareCount() {
        preferences.edit().putInt(START_APP_SHARE_COUNT, 0).apply();
    }

    /**
     * Stops counting: the share prompt never shows again.
     */
    public void clearStartAppShareCount() {
        preferences.edit().putInt(START_APP_SHARE_COUNT, -1).apply();
    }
}
