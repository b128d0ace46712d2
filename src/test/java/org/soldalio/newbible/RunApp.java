/*
 * Runs the app without a display and reports one screen. It optionally adds an account, launches
 * MainActivity, opens a toolbar menu screen by title, idles, and optionally clicks a view. It then
 * prints every visible text along with any showing dialog or toast, and saves a 480×800 PNG. The
 * system properties account, screen, click and shot steer these steps.
 */
package org.soldalio.newbible;

import static android.view.View.MeasureSpec.*;

import android.app.*;
import android.graphics.*;
import android.view.*;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.soldalio.newbible.activity.MainActivity;
import pl.mobilebible.tagalogbibleangbiblia.R;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppTest {

    @Test
    public void run() throws Exception {
        // Splits on " <" or ">", so "Name <mail>" yields ["Name", "mail"] because the trailing
        // empty piece is dropped; any other shape is ignored.
        String[] account = System.getProperty("account", "").split(" <|>");
        if (account.length == 2) {
            addAccount(account[0], account[1]);
        }
        MainActivity activity = launch();
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
            int item = menu.size();
            // Searches the titles from the last item back to the first; index 0 is still compared
            // before the throw.
            while (!screen.contentEquals(menu.getItem(--item).getTitle())) {
                if (item == 0) {
                    throw new IllegalArgumentException("No menu item titled " + screen);
                }
            }
            activity.onOptionsItemSelected(menu.getItem(item));
            // If the item started an activity for a result, it is answered at once with RESULT_OK
            // and its own intent as the data.
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started != null) {
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, started.intent);
            }
        }
        // Ten idles of 500ms advance five seconds; the optional click comes after the fifth idle,
        // at 2.5 seconds, and its effects get the remaining 2.5 seconds.
        for (int i = 0; i < 10; i++) {
            idleMainLooper(500);
            if (i == 4 && System.getProperty("click") != null) {
                // Looks up, by reflection, the R.id constant named by the property, for example
                // click=signInItem.
                activity.findViewById(R.id.class.getField(System.getProperty("click")).getInt(null)).performClick();
            }
        }
        View screenView = activity.getWindow().getDecorView();
        // Exact measure specs force the decor view to 480×800, matching the bitmap drawn below.
        screenView.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(800, EXACTLY));
        screenView.layout(0, 0, 480, 800);
        print(screenView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog --");
            print(dialog.getWindow().getDecorView());
        }
        if (toast() != null) {
            System.out.println("-- toast --\n" + toast());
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
        // A hidden view's whole subtree is skipped; otherwise texts print depth-first in child
        // order, with empty ones left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
