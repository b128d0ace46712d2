package org.soldalio.newbible.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.soldalio.newbible.activity.MainActivity;

import pl.mobilebible.tagalogbibleangbiblia.R;

@RunWith(RobolectricTestRunner.class)
public class WaitDialogTest {

    @Test
    public void showsItsMessageThenHidesAndShowsAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WaitDialog waitDialog = new WaitDialog(activity);

        waitDialog.show("Signing in");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Signing in", ((TextView) dialog.findViewById(R.id.messageTextView)).getText().toString());

        waitDialog.hide();
        assertFalse(dialog.isShowing());
        assertFalse(waitDialog.isShowing());

        waitDialog.show(R.string.app_name);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name), waitDialog.getText());
    }
}
