package org.soldalio.newbible.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.soldalio.newbible.activity.MainActivity;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {

    private MainActivity activity;

    @Test
    public void keepsVersesInFoldersThatAreRenamedFixedAndDeleted() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        open();
        activity.findViewById(R.id.addFolderView).performClick();
        answer("Mga Paborito");
        reader(5);
        favorite(0, 0, 0);
        reader(1);
        favorite(1, 0, 0);
        favorite(0, 0, 1);
        favorite(2, 1, -1);

        open();
        assertRows("Default folder 2", "Mga Paborito 1");
        more(1, R.id.fixView);
        assertRows("Mga Paborito 1", "", "Default folder 2");
        assertEquals("Unfix", text(more(0, R.id.fixTextView)));
        more(0, R.id.renameView);
        answer("Bago");
        open();
        assertRows("Bago 1", "", "Default folder 2");
        more(0, R.id.fixView);
        more(0, R.id.deleteView);
        assertEquals("The default folder can't be deleted.", ShadowToast.getTextOfLatestToast());
        more(1, R.id.deleteView);
        assertRows("Default folder 2");

        Settings.getInstance().setFavoritesBookList(true);
        open();
        assertRows("Genesis 1", "Juan 1");
        reader(1);
        favorite(0, 0, 0);
    }

    private void open() {
        shadowOf(activity).clickMenuItem(R.id.favoritesItem);
        idle();
    }

    private void reader(long book) {
        Settings.getInstance().setReadingPosition(book, 0, 0);
        activity.openRootFragment(PagesFragment.class, null);
        idle();
    }

    private void answer(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(title);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the verse and keeps it in the folder at the position (-1: cancels). */
    private void favorite(int row, int preselected, int folder) {
        list().getChildAt(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.folderSpinner);
        assertEquals(preselected, spinner.getSelectedItemPosition());
        spinner.setSelection(Math.max(folder, 0));
        dialog.getButton(folder < 0 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the row's popup and clicks the view. */
    private View more(int row, int id) {
        list().getChildAt(row).findViewById(R.id.moreView).performClick();
        View view = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
        view.performClick();
        idle();
        return view;
    }

    private void assertRows(String... rows) {
        assertEquals(rows.length, list().getChildCount());
        for (int i = 0; i < rows.length; i++) {
            View row = list().getChildAt(i);
            assertEquals(rows[i], row.findViewById(R.id.countTextView) == null ? ""
                    : text(row.findViewById(R.id.chapterTextView)) + " " + text(row.findViewById(R.id.countTextView)));
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
