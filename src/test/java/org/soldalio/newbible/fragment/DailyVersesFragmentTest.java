/*
 * Runs the daily verse screen through one flow. A save without a title, or without any book, is
 * refused with a toast. A verse is then created for two books with a 07:30 notification, and
 * afterwards edited, refreshed, copied, shared and deleted. List row 0 is the form holding the
 * title field, and the rows after it are items. Each click idles the main looper, so its result is
 * in place before the next assert, and the alarm manager shadow shows that saving schedules the
 * alarm and deleting clears it.
 */
package org.soldalio.newbible.fragment;

import android.app.*;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.text.SimpleDateFormat;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.soldalio.newbible.AppTest;
import org.soldalio.newbible.activity.MainActivity;
import org.soldalio.newbible.dao.model.DailyVerse;
import org.soldalio.newbible.service.db.*;
import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * A tall screen gives the list room to lay out its rows as children, which the helpers read by
 * child index.
 */
@Config(qualifiers = "h1200dp")
public class DailyVersesFragmentTest extends AppTest {

    private final MainActivity activity = openScreen(R.id.dailyVersesItem);
    private final DailyVerseDBService service = DaoServiceFactory.getInstance().getService(DailyVerseDBService.class);
    private final ShadowAlarmManager alarms = Shadows.shadowOf(activity.getSystemService(AlarmManager.class));

    @Test
    public void refusesAnEmptyTitleOrNoBookThenCreatesEditsUpdatesCopiesSharesAndDeletesAVerse() {
        // The first save click brings up the form, whose book rows follow row 0.
        click(R.id.saveButton);
        String books = "";
        for (int i = 1; i < list().getChildCount(); i++) {
            books += ((TextView) list().getChildAt(i)).getText() + ",";
        }
        assertEquals("Genesis,Mateo,Exodo,Juan,Mga Awit,1 Mga Taga Corinto,", books);
        title().setText("");
        click(R.id.saveButton);
        assertEquals("Enter a title.", toast());
        title().setText("Umaga");
        // Clears every book selection, so the save below has no book.
        click(R.id.selectAllCheckBox);
        click(R.id.saveButton);
        assertEquals("Choose at least one book.", toast());
        // The refused attempts have saved nothing.
        assertEquals(1, service.readAll().size());

        // Rows 1 and 4 are Genesis and Juan; an id of 0 clicks the row itself.
        click(1, 0);
        click(4, 0);
        click(R.id.notifySwitch);
        click(R.id.timeTextView);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        click(R.id.saveButton);

        // The new verse is read at index 1, after the verse already stored.
        DailyVerse verse = service.readAll().get(1);
        assertEquals("Umaga", text(1, R.id.titleTextView));
        assertEquals(verse.getText(), text(1, R.id.textTextView));
        assertTrue(text(1, R.id.chapterTextView).matches("(Genesis|Juan) \\d+:\\d+"));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals("07:30", new SimpleDateFormat("HH:mm").format(alarm.getTriggerAtMs()));
        // Firing the alarm posts a notification titled with the verse title.
        alarms.fireAlarm(alarm);
        idleMainLooper();
        Notification notification = Shadows.shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Umaga", notification.extras.getString(Notification.EXTRA_TITLE));

        click(1, R.id.editView);
        assertEquals("Umaga", title().getText().toString());
        title().setText("Gabi");
        click(R.id.saveButton);
        // Editing keeps the same id rather than adding a verse.
        assertEquals(verse.getId(), service.readAll().get(1).getId());
        assertEquals("Gabi", text(1, R.id.titleTextView));

        // Stores placeholder text directly through the service, so the update button has something
        // to replace.
        service.saveModel(new DailyVerse(verse.getId(), "Gabi", "x", "y", verse.getChapters(), true, 0, true));
        click(1, R.id.updateView);
        assertNotEquals("x", text(1, R.id.textTextView));
        click(1, R.id.copyView);
        String copied = activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text starts with the title, a line break and the verse text.
        assertTrue(copied.startsWith("Gabi\n" + text(1, R.id.textTextView)));
        click(1, R.id.shareView);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(copied, share.getStringExtra(Intent.EXTRA_TEXT));
        click(1, R.id.deleteView);
        // Only the form row remains, and the alarm is gone.
        assertEquals(1, list().getAdapter().getItemCount());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idleMainLooper();
    }

    /**
     * An id of 0 clicks the row view; any other id clicks that child of the row.
     */
    private void click(int row, int id) {
        (id == 0 ? list().getChildAt(row) : list().getChildAt(row).findViewById(id)).performClick();
        idleMainLooper();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private TextView title() {
        return list().getChildAt(0).findViewById(R.id.titleEditText);
    }

    private String text(int row, int id) {
        return text(list().getChildAt(row), id);
    }
}
