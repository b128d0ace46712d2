/*
 * Static entry point for analytics. init must run first to create the Firebase-backed logger,
 * which every log method reaches through logger(). Ad-hide events carry a readable reason built
 * from a numeric code, and ad-load failures carry the error code with a prefix.
 */
package org.soldalio.newbible.analytics;

import android.content.Context;
import android.os.Bundle;

public class AnalyticsModule {

    /**
     * Null until init runs. logHideAd swallows the resulting exception, while logAdFailedToLoad
     * lets it propagate.
     */
    private static AnalyticsLogger logger;

    public static void init(Context context) {
        logger = new FirebaseLogger(context);
    }

    public static AnalyticsLogger logger() {
        return logger;
    }

    public static void logHideAd(int code) {
        logHideAd(AnalyticsEvent.AD_HIDE, code);
    }

    public static void logNHideAd(int code) {
        logHideAd(AnalyticsEvent.N_AD_HIDE, code);
    }

    /**
     * Codes 1 to 4 map to fixed reasons, and any other code becomes unknown_code_ plus the number,
     * e.g. 9 gives unknown_code_9. Any exception from the logger is swallowed.
     */
    public static void logHideAd(AnalyticsEvent event, int code) {

        String hideStr = "";
        switch (code) {
            case 1:
                hideStr = "no_connection";
                break;
            case 2:
                hideStr = "no_ad_user";
                break;
            case 3:
                hideStr = "error_loading";
                break;
            case 4:
                hideStr = "by_type_ad";
                break;
            default:
                hideStr = "unknown_code_" + code;
        }

        Bundle bundle = new Bundle();
        bundle.putString("hide_code_str", hideStr);
        try {
            logger().logEvent(event, bundle);
        }catch (Exception ex) {
            // Nothing
        }
    }

    public static void logAdFailedToLoad(String errorCode) {
        logAdFailedToLoad(AnalyticsEvent.AD_LOAD_ERROR, errorCode);
    }

    public static void logNAdFailedToLoad(String errorCode) {
        logAdFailedToLoad(AnalyticsEvent.N_AD_LOAD_ERROR, errorCode);
    }

    public static void logAdFailedToLoad(AnalyticsEvent event, String errorCode) {
        Bundle bundle = new Bundle();
        // The code is stored with an error_code_ prefix, e.g. "3" becomes error_code_3.
        bundle.putString("error_code_str", "error_code_" + errorCode);
        logger().logEvent(event, bundle);
    }
}
