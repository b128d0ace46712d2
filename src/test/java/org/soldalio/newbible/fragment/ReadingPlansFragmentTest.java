package org.soldalio.newbible.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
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

        idleMainLooper(500);
        list.getChildAt(0).performClick();
        assertEquals("3. Juan 1", picker().getDisplayedValues()[2]);
        picker().setValue(2);
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        idleMainLooper(500);
        list.getChildAt(1).performClick();
        idleMainLooper(400);
        list.getChildAt(1).performClick();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        picker().setValue(3);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertEquals("4 days · starts on day 3", days(list, 1));

        list = start();
        assertEquals("4 days · starts on day 1", days(list, 0));
        assertEquals("4 days · starts on day 3", days(list, 1));
    }

    private static RecyclerView start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(a).clickMenuItem(R.id.readingPlansItem);
        idleMainLooper();
        return a.findViewById(R.id.recyclerView);
    }

    private static SelectPlanDialogView picker() {
        SelectPlanDialogView p = (SelectPlanDialogView)
                ((ViewGroup) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        while (p.getDisplayedValues() == null) {
            Thread.yield();
            idleMainLooper();
        }
        return p;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String days(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.daysTextView)).getText().toString();
    }
}
