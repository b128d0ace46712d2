package org.soldalio.newbible.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.soldalio.newbible.activity.MainActivity;

import pl.mobilebible.tagalogbibleangbiblia.R;

@RunWith(RobolectricTestRunner.class)
public class TextSelectableDialogTest {

    private RecyclerView list;
    private AlertDialog dialog;
    private TextView view;

    @Test
    public void marksAVerse() {
        openVerse();
        assertFalse(ok().isEnabled());
        Selection.setSelection((Spannable) view.getText(), 12, 5);
        assertEquals(true, ok().isEnabled());
        ok().performClick();
        idle();
        assertEquals("7-14", marks(list.getChildAt(0)));

        openVerse();
        assertEquals("5-12", marks(view));
        tapMark(1);
        note().setText("Pasimula");
        ok().performClick();
        openVerse();
        tapMark(1);
        assertEquals("Pasimula", note().getText().toString());

        openVerse();
        tapMark(0);
        assertEquals("", marks(view) + marks(list.getChildAt(0)));
    }

    private EditText note() {
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return (EditText) dialog.getCurrentFocus();
    }

    private void openVerse() {
        list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.recyclerView);
        list.getChildAt(0).performLongClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        view = dialog.findViewById(R.id.textSelectableView);
    }

    private void tapMark(int item) {
        Selection.setSelection((Spannable) view.getText(), 5, 12);
        ((Spanned) view.getText()).getSpans(0, 99, ClickableSpan.class)[0].onClick(view);
        assertFalse(ok().isEnabled());
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        menu.performIdentifierAction(menu.getItem(item).getItemId(), 0);
        idle();
    }

    private String marks(View row) {
        Spanned text = (Spanned) ((TextView) row).getText();
        ClickableSpan[] spans = text.getSpans(0, 99, ClickableSpan.class);
        return spans.length == 0 ? "" : text.getSpanStart(spans[0]) + "-" + text.getSpanEnd(spans[0]);
    }

    private TextView ok() {
        return dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
