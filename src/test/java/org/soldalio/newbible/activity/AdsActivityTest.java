package org.soldalio.newbible.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {

    @After
    public void restore() {
        AdRequest.noFill = false;
        Settings.getInstance().setDayMode(true);
        Settings.getInstance().setNoAdvertising(false);
    }

    private static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View nativeAd(Activity activity) {
        ViewGroup placeholder = activity.findViewById(R.id.adPlaceholder);
        return placeholder.isShown() ? placeholder.getChildAt(0) : null;
    }

    @Test
    public void mainScreenShowsBannerAndNativeAdThatTakesNightColours() {
        MainActivity activity = start().get();
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bannerContainer)).getChildAt(0);
        assertTrue(banner.isShown());
        assertEquals("Test ad", ((TextView) banner.getChildAt(0)).getText().toString());

        View ad = nativeAd(activity);
        TextView headline = ad.findViewById(R.id.appinstall_headline);
        RatingBar dayStars = ad.findViewById(R.id.appinstall_stars_day);
        assertEquals(activity.getString(R.string.app_name), headline.getText().toString());
        assertEquals("Google Play", ((TextView) ad.findViewById(R.id.appinstall_store)).getText());
        assertEquals("Install", ((TextView) ad.findViewById(R.id.appinstall_call_to_action)).getText());
        assertEquals(4.5f, dayStars.getRating(), 0);
        assertTrue(dayStars.isShown());
        assertEquals(activity.getColor(R.color.ad_content_day_headline), headline.getCurrentTextColor());

        Settings.getInstance().setDayMode(false);
        idle();

        assertSame(ad, nativeAd(activity));
        assertEquals(activity.getColor(R.color.ad_content_night_headline), headline.getCurrentTextColor());
        assertFalse(dayStars.isShown());
        assertTrue(ad.findViewById(R.id.appinstall_stars_night).isShown());
    }

    @Test
    public void refreshWithinAMinuteLoadsNothingUnlessTheModeChangedAndOnlyInFront() {
        ActivityController<MainActivity> controller = start();
        View first = nativeAd(controller.get());

        controller.pause().resume();
        idle();
        assertSame(first, nativeAd(controller.get()));

        Settings.getInstance().setDayMode(false);
        controller.pause().resume();
        idle();
        View second = nativeAd(controller.get());
        assertNotSame(first, second);
        assertEquals(4.5f, ((RatingBar) second.findViewById(R.id.appinstall_stars_night)).getRating(), 0);

        Settings.getInstance().setDayMode(true);
        controller.pause().resume().pause();
        idle();
        assertSame(second, nativeAd(controller.get()));
    }

    @Test
    public void hidesBothAdsAndLogsWhyWhenUnfilledTurnedOffOrOffline() {
        AdRequest.noFill = true;
        assertHiddenAndLogged("ad_load_error Bundle[{error_code_str=error_code_3: No fill}]",
                "n_ad_hide Bundle[{hide_code_str=error_loading}]");
        AdRequest.noFill = false;

        Settings.getInstance().setNoAdvertising(true);
        assertHiddenAndLogged("ad_hide Bundle[{hide_code_str=no_ad_user}]",
                "n_ad_hide Bundle[{hide_code_str=no_ad_user}]");
        Settings.getInstance().setNoAdvertising(false);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertHiddenAndLogged("ad_hide Bundle[{hide_code_str=no_connection}]",
                "n_ad_hide Bundle[{hide_code_str=no_connection}]");
    }

    private static void assertHiddenAndLogged(String... events) {
        ShadowLog.clear();
        MainActivity activity = start().get();
        View banner = ((ViewGroup) activity.findViewById(R.id.bannerContainer)).getChildAt(0);
        assertTrue(banner == null || !banner.isShown());
        assertNull(nativeAd(activity));
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            logged.add(item.msg);
        }
        for (String event : events) {
            assertTrue(event + " in " + logged, logged.contains(event));
        }
    }
}
