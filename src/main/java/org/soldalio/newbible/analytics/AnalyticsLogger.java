package org.soldalio.newbible.analytics;

import android.os.Bundle;

public interface AnalyticsLogger {

    void logEvent(AnalyticsEvent event, Bundle params);

    /**
     * Same as logging with a null params bundle.
     */
    default void logEvent(AnalyticsEvent event) {
        logEvent(event, null);
    }
}
