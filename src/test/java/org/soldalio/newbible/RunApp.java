package org.soldalio.newbible;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.soldalio.newbible.activity.MainActivity;

import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * Starts the app in the host: mvn -q test -Dtest=RunApp [-Dscreen="menu title"] [-Dclick=viewId] [-Dshot=file.png]
 * [-Daccount="Name <e-mail>"] (a Google account on the device). Prints the texts the screen shows
 * (and the last toast) and saves a screenshot of it. An activity started for a result answers OK.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        Matcher account = Pattern.compile("(.*) <(.*)>").matcher(System.getProperty("account", ""));
        if (account.matches()) {
            Bundle profile = new Bundle();
            profile.putString("displayName", account.group(1));
            AccountManager.get(RuntimeEnvironment.getApplication())
                    .addAccountExplicitly(new Account(account.group(2), "com.google"), null, profile);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            MenuItem found = null;
            for (int i = 0; i < toolbar.getMenu().size(); i++) {
                if (screen.contentEquals(toolbar.getMenu().getItem(i).getTitle())) {
                    found = toolbar.getMenu().getItem(i);
                }
            }
            if (found == null) {
                throw new IllegalArgumentException("No menu item titled " + screen);
            }
            activity.onOptionsItemSelected(found);
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started != null) {
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, started.intent);
            }
        }
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            if (i == 4 && System.getProperty("click") != null) {
                activity.findViewById(R.id.class.getField(System.getProperty("click")).getInt(null)).performClick();
            }
        }
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            root = dialog.getWindow().getDecorView();
        }
        View screenView = activity.getWindow().getDecorView();
        screenView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screenView.layout(0, 0, 480, 800);
        print(screenView);
        if (root != activity.getWindow().getDecorView()) {
            System.out.println("-- dialog --");
            print(root);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("-- toast --\n" + ShadowToast.getTextOfLatestToast());
        }
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screenView.draw(new Canvas(bitmap));
        String shot = System.getProperty("shot", "target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
