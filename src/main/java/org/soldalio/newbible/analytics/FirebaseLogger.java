package org.soldalio.newbible.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class FirebaseLogger implements AnalyticsLogger {
    private static final String TAG = "Analytics";

    private final FirebaseAnalytics firebaseAnalytics;

    public FirebaseLogger(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void logEvent(AnalyticsEvent event, Bundle params) {
        // Locale.US keeps the lowercased name plain ASCII on any device locale, e.g. Turkish.
        String name = event.name().toLowerCase(Locale.US);
        // Params may be null; they then print as "null".
        Log.d(TAG, name + " " + params);
        firebaseAnalytics.logEvent(name, params);
    }
}
