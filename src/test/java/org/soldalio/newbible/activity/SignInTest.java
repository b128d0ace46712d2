/*
 * Exercises sign-in through the menu item and the result returned to MainActivity. Cancelled or
 * forged results fail with a toast. A genuine result shows a wait dialog, then signs in and stores
 * the token and name. A result delivered to a recreated activity is held until that activity
 * resumes.
 */
package org.soldalio.newbible.activity;

import static android.app.Activity.*;

import android.content.Intent;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.soldalio.newbible.AppTest;
import org.soldalio.newbible.service.auth.FirebaseAuthService;
import org.soldalio.newbible.util.UserSettings;
import pl.mobilebible.tagalogbibleangbiblia.R;

public class SignInTest extends AppTest {

    private MainActivity a;

    private Intent signIn() {
        shadowOf(a).clickMenuItem(R.id.signInItem);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // MainActivity is expected to start sign-in with request code 3456.
        assertEquals(3456, started.requestCode);
        return started.intent;
    }

    @Test
    public void cancelOrForgeryFailsSignInKeepsNameAndTokenAndOutlivesTheActivity() {
        addAccount("Juan dela Cruz", "juan@example.com");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        for (int result : new int[]{RESULT_CANCELED, RESULT_OK}) {
            Intent i = signIn(), forged = new Intent(i);
            // The forged data is a copy of the request intent with every extra replaced by the
            // string "forged".
            for (String k : i.getExtras().keySet()) forged.putExtra(k, "forged");
            ShadowToast.reset();
            shadowOf(a).receiveResult(i, result, result == RESULT_OK ? forged : null);
            idleMainLooper();
            assertFalse(dialog().isShowing());
            assertEquals("Authentication failed.", toast());
        }
        assertNotEquals("forged", UserSettings.getInstance().getUserToken());

        Intent i = signIn();
        // Passing the started intent back unchanged as the result data is the genuine case.
        shadowOf(a).receiveResult(i, RESULT_OK, i);
        assertTrue(dialog().isShowing());
        assertEquals(a.getString(R.string.sign_in_wait), dialogText(R.id.messageTextView));
        idleMainLooper();
        assertFalse(dialog().isShowing());
        assertEquals("Signed in as Juan dela Cruz", toast());
        // The token holds the account's email in URL-encoded form, with @ written as %40.
        assertTrue(UserSettings.getInstance().getUserToken().contains("email=juan%40example.com"));
        assertEquals("Juan dela Cruz", UserSettings.getInstance().getUser().getName());

        ShadowToast.reset();
        i = signIn();
        c.pause().stop().destroy();
        // The new activity is created, started and post-created but not resumed; the event must be
        // pending before resume and consumed after it.
        c = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null);
        c.get().onActivityResult(3456, RESULT_OK, i);
        assertNotNull(FirebaseAuthService.getEvent());
        c.resume();
        idleMainLooper();
        assertFalse(FirebaseAuthService.isEvent());
        assertEquals("Signed in as Juan dela Cruz", toast());
    }
}
