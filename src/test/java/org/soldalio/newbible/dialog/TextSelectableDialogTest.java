/*
 * Checks marking a range of verse text in the selection dialog, which opens on a long-click of the
 * first verse row. It covers creating a mark, giving it a note through the popup menu, and
 * removing it. Marks appear as clickable spans, which marks reads back as start-end offsets.
 */
package org.soldalio.newbible.dialog;

import android.text.*;
import android.text.style.ClickableSpan;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.shadows.*;
import org.soldalio.newbible.AppTest;
import pl.mobilebible.tagalogbibleangbiblia.R;

public class TextSelectableDialogTest extends AppTest {

    private RecyclerView list;
    private TextView view;

    @Test
    public void marksAVerse() {
        openVerse();
        assertFalse(ok().isEnabled());
        // The anchor comes after the focus, yet the reversed selection still enables OK and is
        // saved as 5-12.
        Selection.setSelection((Spannable) view.getText(), 12, 5);
        assertTrue(ok().isEnabled());
        ok().performClick();
        idleMainLooper();
        // The list row shows the same mark two characters further on than the dialog text.
        assertEquals("7-14", marks(list.getChildAt(0)));

        openVerse();
        assertEquals("5-12", marks(view));
        // Item 1 opens the note editor with focus in its text field.
        tapMark(1);
        ((EditText) dialog().getCurrentFocus()).setText("Pasimula");
        ok().performClick();
        openVerse();
        tapMark(1);
        assertEquals("Pasimula", ((EditText) dialog().getCurrentFocus()).getText().toString());

        openVerse();
        // Item 0 removes the mark from both the dialog and the list row.
        tapMark(0);
        assertEquals("", marks(view) + marks(list.getChildAt(0)));
    }

    private void openVerse() {
        list = launch().findViewById(R.id.recyclerView);
        list.getChildAt(0).performLongClick();
        view = dialog().findViewById(R.id.textSelectableView);
    }

    private void tapMark(int item) {
        // The selection covers the saved mark, and the span's click opens the popup menu and
        // disables OK.
        Selection.setSelection((Spannable) view.getText(), 5, 12);
        ((Spanned) view.getText()).getSpans(0, 99, ClickableSpan.class)[0].onClick(view);
        assertFalse(ok().isEnabled());
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        menu.performIdentifierAction(menu.getItem(item).getItemId(), 0);
        idleMainLooper();
    }

    /**
     * Returns an empty string when the first 99 characters hold no clickable span; otherwise
     * returns the first span's range.
     */
    private static String marks(View row) {
        Spanned text = (Spanned) ((TextView) row).getText();
        ClickableSpan[] spans = text.getSpans(0, 99, ClickableSpan.class);
        return spans.length == 0 ? "" : text.getSpanStart(spans[0]) + "-" + text.getSpanEnd(spans[0]);
    }
}
