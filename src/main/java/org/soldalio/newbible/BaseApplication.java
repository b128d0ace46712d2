package org.soldalio.newbible;

import android.app.Application;
import android.content.Context;

import org.soldalio.newbible.analytics.AnalyticsModule;
import org.soldalio.newbible.service.LastChaptersService;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.cache.ChapterCache;
import org.soldalio.newbible.util.Settings;

public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Settings.init(this);
        DaoServiceFactory.getInstance().init(this);
        ChapterCache.getInstance().init();
        LastChaptersService.getInstance().init(this);
        AnalyticsModule.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
