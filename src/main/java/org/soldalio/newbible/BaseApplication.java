package org.soldalio.newbible;

import android.app.Application;
import android.content.Context;

import org.soldalio.newbible.analytics.AnalyticsModule;

/**
 * The application: keeps its context for the services and settings that are not given one.
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        AnalyticsModule.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
