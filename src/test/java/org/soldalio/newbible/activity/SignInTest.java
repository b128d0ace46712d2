package org.soldalio.newbible.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.soldalio.newbible.service.auth.FirebaseAuthService;
import org.soldalio.newbible.util.UserSettings;

import pl.mobilebible.tagalogbibleangbiblia.R;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        Bundle profile = new Bundle();
        profile.putString("displayName", "Juan dela Cruz");
        AccountManager.get(RuntimeEnvironment.getApplication())
                .addAccountExplicitly(new Account("juan@example.com", "com.google"), null, profile);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Clicks "Sign in" in the menu and returns the sign-in intent it started. */
    private Intent clickSignIn() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.signInItem)));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3456, started.requestCode);
        return started.intent;
    }

    @Test
    public void signingInWithTheAccountShowsItsNameAndKeepsItsToken() {
        Intent signIn = clickSignIn();
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, signIn);

        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(wait.isShowing());
        assertEquals("Signed in as Juan dela Cruz", ShadowToast.getTextOfLatestToast());
        assertTrue(UserSettings.getInstance().getUserToken().contains("email=juan%40example.com"));
        assertEquals("Juan dela Cruz", UserSettings.getInstance().getUser().getName());
    }

    @Test
    public void aCancelledOrForgedSignInShowsTheAuthenticationError() {
        Intent signIn = clickSignIn();
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());

        // Firebase refuses a token that Google did not issue; it is not kept.
        signIn = clickSignIn();
        Intent forged = new Intent(signIn);
        for (String key : signIn.getExtras().keySet()) forged.putExtra(key, "forged");
        ShadowToast.reset();
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, forged);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        assertNotEquals("forged", UserSettings.getInstance().getUserToken());
    }

    @Test
    public void aResultReachingARecreatedActivityIsKeptAndUsedOnResume() {
        Intent signIn = clickSignIn();
        controller.pause().stop().destroy();
        ActivityController<MainActivity> recreated = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null);

        recreated.get().onActivityResult(3456, Activity.RESULT_OK, signIn);
        assertNotNull(FirebaseAuthService.getEvent());
        recreated.resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(FirebaseAuthService.isEvent());
        assertEquals("Signed in as Juan dela Cruz", ShadowToast.getTextOfLatestToast());
    }
}
