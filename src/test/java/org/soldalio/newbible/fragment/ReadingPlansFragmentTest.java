/*
 * Checks choosing a start day for a reading plan through a picker dialog. Cancelling keeps day 1,
 * confirming stores day 3, and reopening the screen shows both saved values.
 */
package org.soldalio.newbible.fragment;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.soldalio.newbible.AppTest;
import org.soldalio.newbible.view.SelectPlanDialogView;
import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * Robolectric instruments the dialog package, so its classes run with shadows.
 */
@Config(instrumentedPackages = "org.soldalio.newbible.dialog")
public class ReadingPlansFragmentTest extends AppTest {

    @Test
    public void savesTheChosenStartDay() {
        RecyclerView list = start();
        assertEquals(list.getContext().getColor(R.color.daily_reading_mode_label),
                ((TextView) list.getChildAt(1).findViewById(R.id.labelTextView)).getCurrentTextColor());

        idleMainLooper(500);
        list.getChildAt(0).performClick();
        // The third picker entry shows day 3 with its chapter.
        assertEquals("3. Juan 1", picker().getDisplayedValues()[2]);
        picker().setValue(2);
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        idleMainLooper(500);
        list.getChildAt(1).performClick();
        idleMainLooper(400);
        list.getChildAt(1).performClick();
        // Only the row 0 dialog and one row 1 dialog have been shown, so the second click, 400 ms
        // after the first, opened nothing.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        picker().setValue(3);
        ok().performClick();
        idleMainLooper();
        assertEquals("4 days · starts on day 3", text(list.getChildAt(1), R.id.daysTextView));

        list = start();
        assertEquals("4 days · starts on day 1", text(list.getChildAt(0), R.id.daysTextView));
        assertEquals("4 days · starts on day 3", text(list.getChildAt(1), R.id.daysTextView));
    }

    /**
     * Each call opens the screen again and returns its list.
     */
    private static RecyclerView start() {
        return openScreen(R.id.readingPlansItem).findViewById(R.id.recyclerView);
    }

    private static SelectPlanDialogView picker() {
        SelectPlanDialogView p = (SelectPlanDialogView)
                ((ViewGroup) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // The displayed values arrive later, so this yields and idles the main looper until they
        // are set.
        while (p.getDisplayedValues() == null) {
            Thread.yield();
            idleMainLooper();
        }
        return p;
    }
}
