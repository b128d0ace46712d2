/*
 * Clicks each action on the feedback screen and checks the intent it starts. These are a store
 * page for the app's package, an email with a fixed address and subject, and the privacy policy
 * web page. The last is a share option aimed at a single app package, after which the share dialog
 * is closed.
 */
package org.soldalio.newbible.fragment;

import android.content.Intent;
import org.junit.Test;
import org.robolectric.shadows.*;
import org.soldalio.newbible.AppTest;
import org.soldalio.newbible.activity.MainActivity;
import pl.mobilebible.tagalogbibleangbiblia.R;

public class FeedbackFragmentTest extends AppTest {

    @Test
    public void startsTheIntents() {
        MainActivity a = openScreen(R.id.feedbackItem);
        ShadowActivity s = shadowOf(a);
        a.findViewById(R.id.rateAppView).performClick();
        assertEquals("market://details?id=pl.mobilebible.tagalogbibleangbiblia", s.getNextStartedActivity().getDataString());
        a.findViewById(R.id.contactView).performClick();
        Intent mail = s.getNextStartedActivity();
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Ang Biblia: feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        a.findViewById(R.id.privacyPolicyTextView).performClick();
        assertEquals("https://example.com/privacy-policy", s.getNextStartedActivity().getDataString());

        // The share view opens a dialog of share targets.
        a.findViewById(R.id.shareView).performClick();
        dialog().findViewById(R.id.whatsAppView).performClick();
        assertEquals("com.whatsapp", s.getNextStartedActivity().getPackage());
        assertFalse(dialog().isShowing());
    }
}
