package org.soldalio.newbible;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.accounts.*;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.soldalio.newbible.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static void addAccount(String name, String email) {
        Bundle profile = new Bundle();
        profile.putString("displayName", name);
        AccountManager.get(RuntimeEnvironment.getApplication())
                .addAccountExplicitly(new Account(email, "com.google"), null, profile);
    }

    protected static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static MainActivity openScreen(int menuItem) {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(menuItem);
        idleMainLooper();
        return activity;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static Button ok() {
        return dialog().getButton(AlertDialog.BUTTON_POSITIVE);
    }
}
