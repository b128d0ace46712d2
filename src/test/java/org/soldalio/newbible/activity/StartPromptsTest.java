package org.soldalio.newbible.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.soldalio.newbible.appad.AppAdStorage.AD_START_COUNT;
import static org.soldalio.newbible.util.Settings.SHARE_DIALOG_START_COUNT;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.soldalio.newbible.appad.AppAdServer;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

@RunWith(RobolectricTestRunner.class)
public class StartPromptsTest {

    private MainActivity app;

    @Test
    public void sharePromptShowsAtTheDueStartAndSharingEndsIt() {
        Dialog prompt = dueAt(SHARE_DIALOG_START_COUNT);
        prompt.findViewById(R.id.shareView).performClick();

        assertFalse(prompt.isShowing());
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=pl.mobilebible"));
        none(SHARE_DIALOG_START_COUNT);
    }

    @Test
    public void sharePromptLaterCloseAndCancelCountAgainNeverStops() {
        dueAt(SHARE_DIALOG_START_COUNT).findViewById(R.id.laterView).performClick();
        dueAt(SHARE_DIALOG_START_COUNT).findViewById(R.id.closeView).performClick();
        dueAt(SHARE_DIALOG_START_COUNT).cancel();
        dueAt(SHARE_DIALOG_START_COUNT).findViewById(R.id.neverView).performClick();
        none(SHARE_DIALOG_START_COUNT);
    }

    @Test
    public void appAdsShowFromTheServerAndTheirButtonsKeepTheirCounts() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        Settings.getInstance().clearStartAppShareCount();
        none(1);
        assertEquals("Something went wrong. Please try again later.", ShadowToast.getTextOfLatestToast());

        HttpServer server = AppAdServer.start(8765, Paths.get("stubs/app_ads.json"));
        try {
            Dialog ad = dueAt(2);
            assertEquals("Daily Psalms", ((TextView) ad.findViewById(R.id.titleTextView)).getText().toString());
            ad.findViewById(R.id.downloadContainerView).performClick();
            assertEquals("market://details?id=org.example.dailypsalms", shadowOf(app).getNextStartedActivity().getDataString());

            dueAt(1).findViewById(R.id.laterView).performClick();
            dueAt(AD_START_COUNT).findViewById(R.id.closeView).performClick();
            dueAt(AD_START_COUNT).cancel();
            dueAt(AD_START_COUNT).findViewById(R.id.neverView).performClick();
            none(AD_START_COUNT);
        } finally {
            server.stop(0);
            RxJavaPlugins.reset();
        }
    }

    /** n starts: only the last shows a dialog. */
    private Dialog dueAt(int n) {
        none(n - 1);
        Dialog dialog = start();
        assertNotNull(dialog);
        return dialog;
    }

    private void none(int n) {
        for (int i = 0; i < n; i++) {
            assertNull(start());
        }
    }

    /** The dialog that a new start shows, or null. */
    private Dialog start() {
        shadowOf(Looper.getMainLooper()).idle();
        int shown = ShadowDialog.getShownDialogs().size();
        app = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ShadowDialog.getShownDialogs().size() > shown ? ShadowDialog.getLatestDialog() : null;
    }
}
