package org.soldalio.newbible.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.soldalio.newbible.activity.MainActivity;

import pl.mobilebible.tagalogbibleangbiblia.R;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Test
    public void rateContactPrivacyAndShareStartTheirIntents() {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.onOptionsItemSelected(((Toolbar) app.findViewById(R.id.toolbar)).getMenu().findItem(R.id.feedbackItem));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(app);

        app.findViewById(R.id.rateAppView).performClick();
        assertEquals("market://details?id=pl.mobilebible.tagalogbibleangbiblia", shadow.getNextStartedActivity().getDataString());
        app.findViewById(R.id.contactView).performClick();
        Intent mail = shadow.getNextStartedActivity();
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Ang Biblia: feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        app.findViewById(R.id.privacyPolicyTextView).performClick();
        assertEquals("https://example.com/privacy-policy", shadow.getNextStartedActivity().getDataString());

        app.findViewById(R.id.shareView).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.whatsAppView).performClick();
        assertEquals("com.whatsapp", shadow.getNextStartedActivity().getPackage());
        assertFalse(panel.isShowing());
    }
}
