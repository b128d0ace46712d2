package org.soldalio.newbible.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.soldalio.newbible.activity.MainActivity;
import org.soldalio.newbible.view.SelectPlanDialogView;

import pl.mobilebible.tagalogbibleangbiblia.R;

// StartPlanDialog runs on Robolectric's clock
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.soldalio.newbible.dialog")
public class ReadingPlansFragmentTest {

    @Test
    public void savesTheChosenStartDay() {
        RecyclerView list = start();
        assertEquals(list.getContext().getColor(R.color.daily_reading_mode_label),
                ((TextView) list.getChildAt(1).findViewById(R.id.labelTextView)).getCurrentTextColor());

        idle(500);
        list.getChildAt(0).performClick();
        assertEquals("3. Juan 1", picker().getDisplayedValues()[2]);
        picker().setValue(2);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        idle(500);
        list.getChildAt(1).performClick();
        idle(400);
        list.getChildAt(1).performClick();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        picker().setValue(3);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("4 days · starts on day 3", days(list, 1));

        list = start();
        assertEquals("4 days · starts on day 1", days(list, 0));
        assertEquals("4 days · starts on day 3", days(list, 1));
    }

    private static RecyclerView start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.readingPlansItem);
        idle(0);
        return activity.findViewById(R.id.recyclerView);
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static SelectPlanDialogView picker() {
        SelectPlanDialogView picker = (SelectPlanDialogView)
                ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        while (picker.getDisplayedValues() == null) {
            Thread.yield();
            idle(0);
        }
        return picker;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String days(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.daysTextView)).getText().toString();
    }
}
