/*
 * Checks the launch-counted startup prompts by launching the main activity again and again and
 * recording whether a dialog appears on each launch. The helpers build on one another: dismiss
 * calls dueAt, dueAt calls none and start, and start idles, clears the recorded dialogs and
 * launches once more, so every check moves the same launch counter forward. One test covers the
 * share prompt's later, close, cancel, never and share outcomes. The other serves ad data from a
 * local HTTP server and checks the ad prompt.
 */
package org.soldalio.newbible.activity;

import static org.soldalio.newbible.appad.AppAdStorage.AD_START_COUNT;
import static org.soldalio.newbible.util.Settings.SHARE_DIALOG_START_COUNT;

import android.app.Dialog;
import android.content.Intent;
import com.sun.net.httpserver.HttpServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.net.BindException;
import java.nio.file.*;
import org.junit.Test;
import org.robolectric.shadows.*;
import org.soldalio.newbible.AppTest;
import org.soldalio.newbible.appad.AppAdServer;
import org.soldalio.newbible.util.Settings;
import pl.mobilebible.tagalogbibleangbiblia.R;

public class StartPromptsTest extends AppTest {

    /**
     * Activity from the most recent launch, replaced on each start call.
     */
    private MainActivity a;

    @Test
    public void sharePromptCountsAgainUntilNeverOrShare() {
        offline(); // no app ad from another run's server
        dueAt(SHARE_DIALOG_START_COUNT).findViewById(R.id.laterView).performClick();
        // Later brings the prompt back after the same count, so dismiss can begin by waiting that
        // count again.
        dismiss(SHARE_DIALOG_START_COUNT);
        Settings.getInstance().restoreStartAppShareCount();
        dueAt(SHARE_DIALOG_START_COUNT).findViewById(R.id.shareView).performClick();
        assertFalse(dialog().isShowing());
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=pl.mobilebible"));
        // After a share, no prompt shows for the full count.
        none(SHARE_DIALOG_START_COUNT);
    }

    @Test
    public void appAdsFromServer() throws Exception {
        // Runs computation-scheduler work on the calling thread, so the loads finish before the
        // asserts that follow.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        Settings.getInstance().clearStartAppShareCount();
        Path ads = Paths.get("target/app_ads.json");
        Files.deleteIfExists(ads); // served before it exists, the first load fails
        HttpServer server = null;
        // Retries every 100 ms until port 8765 can be bound.
        while (server == null) {
            try {
                server = AppAdServer.start(8765, ads);
            } catch (BindException e) {
                Thread.sleep(100); // held by another run
            }
        }
        try {
            // The served file is missing, so this first launch shows no prompt and toasts the
            // error.
            none(1);
            assertEquals(a.getString(R.string.error), toast());
            Files.copy(Paths.get("stubs/app_ads.json"), ads);
            // With the file in place, the prompt shows on the second launch after that.
            dueAt(2);
            assertEquals("Daily Psalms", dialogText(R.id.titleTextView));
            dialog().findViewById(R.id.downloadContainerView).performClick();
            assertEquals("market://details?id=org.example.dailypsalms", shadowOf(a).getNextStartedActivity().getDataString());
            // After a download click, the prompt returns on the very next launch.
            dueAt(1).findViewById(R.id.laterView).performClick();
            dismiss(AD_START_COUNT);
        } finally {
            server.stop(0);
            // Restores the default Rx schedulers for the tests that follow.
            RxJavaPlugins.reset();
        }
    }

    /**
     * Close and cancel each bring the prompt back after another n launches, while never keeps it
     * away for at least n launches.
     */
    private void dismiss(int n) {
        dueAt(n).findViewById(R.id.closeView).performClick();
        dueAt(n).cancel();
        dueAt(n).findViewById(R.id.neverView).performClick();
        none(n);
    }

    /**
     * Asserts n-1 launches without a dialog, then a prompt on the nth. For n of 1, only the launch
     * with the prompt runs.
     */
    private Dialog dueAt(int n) {
        none(n - 1);
        assertNotNull(start());
        return dialog();
    }

    private void none(int n) {
        for (int i = 0; i < n; i++) assertNull(start());
    }

    private Dialog start() {
        // Flushes work left by the previous launch before the dialogs are reset, so that work
        // can't be taken for this launch's dialog.
        idleMainLooper();
        ShadowDialog.reset();
        a = launch();
        return ShadowDialog.getLatestDialog();
    }
}
