/*
 * A shared base for Robolectric tests of MainActivity. Its helpers seed device accounts, launch
 * the activity or open a screen through its menu, run the main looper, and read back texts, the
 * latest dialog and the latest toast. Extending Assert lets subclasses call assertions without a
 * qualifier.
 */
package org.soldalio.newbible;

import android.accounts.*;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import org.junit.Assert;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.soldalio.newbible.activity.MainActivity;
import pl.mobilebible.tagalogbibleangbiblia.R;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest extends Assert {

    protected static void addAccount(String name, String email) {
        Bundle profile = new Bundle();
        profile.putString("displayName", name);
        // Registers a com.google account with no password, whose user data carries the display
        // name under "displayName".
        AccountManager.get(RuntimeEnvironment.getApplication())
                .addAccountExplicitly(new Account(email, "com.google"), null, profile);
    }

    protected static void idleMainLooper() {
        ShadowLooper.idleMainLooper();
    }

    protected static void idleMainLooper(long millis) {
        // Runs the tasks due within the given milliseconds of simulated time and advances the
        // clock by that amount.
        ShadowLooper.idleMainLooper(millis);
    }

    protected static ShadowActivity shadowOf(MainActivity activity) {
        return Shadows.shadowOf(activity);
    }

    protected static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static MainActivity openScreen(int menuItem) {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(menuItem);
        // Idles after the click so that tasks queued by it run before the caller inspects the
        // screen.
        idleMainLooper();
        return activity;
    }

    protected static void idle(MainActivity activity) {
        idleMainLooper();
        View list = activity.findViewById(R.id.recyclerView);
        // A RecyclerView creates its child views only when it is measured and laid out; a 480×2000
        // box leaves room for many rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String dialogText(int id) {
        return text(dialog().getWindow().getDecorView(), id);
    }

    protected static void offline() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static AlertDialog dialog() {
        // The cast fails with ClassCastException if the latest dialog is not an androidx
        // AlertDialog, and null comes back when no dialog has been shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static Button ok() {
        return dialog().getButton(AlertDialog.BUTTON_POSITIVE);
    }
}
