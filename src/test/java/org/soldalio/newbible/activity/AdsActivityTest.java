/*
 * Checks the banner and native ads. Both show and follow day or night colours, and both hide, with
 * an analytics log that names the reason, when loading fails, when the user has no ads, or when
 * the device is offline.
 */
package org.soldalio.newbible.activity;

import android.view.*;
import android.widget.*;
import com.google.android.gms.ads.AdRequest;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.soldalio.newbible.AppTest;
import org.soldalio.newbible.util.Settings;
import pl.mobilebible.tagalogbibleangbiblia.R;

public class AdsActivityTest extends AppTest {

    /**
     * Returns null unless the placeholder and all its ancestors are visible; otherwise it returns
     * the placeholder's first child, the native ad view.
     */
    private static View nativeAd(MainActivity a) {
        ViewGroup placeholder = a.findViewById(R.id.adPlaceholder);
        return placeholder.isShown() ? placeholder.getChildAt(0) : null;
    }

    @Test
    public void showsBothAdsInDayAndNightColoursReloadingOnlyOnModeChangeInFront() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idleMainLooper();
        MainActivity a = c.get();
        assertTrue(((ViewGroup) a.findViewById(R.id.bannerContainer)).getChildAt(0).isShown());
        View ad = nativeAd(a);
        TextView headline = ad.findViewById(R.id.appinstall_headline);
        View dayStars = ad.findViewById(R.id.appinstall_stars_day);
        assertEquals(a.getString(R.string.app_name), headline.getText().toString());
        assertTrue(dayStars.isShown());
        assertEquals(a.getColor(R.color.ad_content_day_headline), headline.getCurrentTextColor());
        // A pause and resume without a mode change must keep the same native ad view.
        c.pause().resume();
        idleMainLooper();
        assertSame(ad, nativeAd(a));

        Settings.getInstance().setDayMode(false);
        idleMainLooper();
        // Switching to night recolours the ad and swaps the star rows in place, without reloading
        // it.
        assertSame(ad, nativeAd(a));
        assertEquals(a.getColor(R.color.ad_content_night_headline), headline.getCurrentTextColor());
        assertFalse(dayStars.isShown());
        assertTrue(ad.findViewById(R.id.appinstall_stars_night).isShown());
        c.pause().resume();
        idleMainLooper();
        // Resuming after the mode change loads a new native ad view.
        View second = nativeAd(a);
        assertNotSame(ad, second);

        Settings.getInstance().setDayMode(true);
        // Here the mode changes and the activity cycles through resume to end paused before the
        // looper idles, and the view from the reload must stay.
        c.pause().resume().pause();
        idleMainLooper();
        assertSame(second, nativeAd(a));
    }

    @Test
    public void hidesAndLogsWhy() {
        // The static AdRequest.noFill flag is set for the first case only; the no-ad and offline
        // cases follow, with offline last because it is never undone.
        AdRequest.noFill = true;
        hidden("ad_load_error Bundle[{error_code_str=error_code_3: No fill}]", "error_loading");
        AdRequest.noFill = false;
        Settings.getInstance().setNoAdvertising(true);
        hidden(null, "no_ad_user");
        Settings.getInstance().setNoAdvertising(false);
        offline();
        hidden(null, "no_connection");
    }

    private static void hidden(String banner, String code) {
        ShadowLog.clear();
        MainActivity a = launch();
        idleMainLooper();
        View b = ((ViewGroup) a.findViewById(R.id.bannerContainer)).getChildAt(0);
        assertTrue(b == null || !b.isShown());
        assertNull(nativeAd(a));
        String hide = " Bundle[{hide_code_str=" + code + "}]";
        // For code no_connection and no banner message, the logs must contain "ad_hide
        // Bundle[{hide_code_str=no_connection}]" and the same line with n_ad_hide.
        for (String e : new String[]{banner == null ? "ad_hide" + hide : banner, "n_ad_hide" + hide}) {
            assertTrue(e, ShadowLog.getLogsForTag("Analytics").stream().anyMatch(i -> i.msg.equals(e)));
        }
    }
}
