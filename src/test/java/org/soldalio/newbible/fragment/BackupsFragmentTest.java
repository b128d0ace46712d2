package org.soldalio.newbible.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.soldalio.newbible.activity.MainActivity;
import org.soldalio.newbible.service.backup.ExportImportService;

import pl.mobilebible.tagalogbibleangbiblia.R;

@RunWith(RobolectricTestRunner.class)
public class BackupsFragmentTest {

    @Test
    public void listsSharesAndDeletesTheBackupFiles() throws IOException {
        File first = write("a.backup", 1536);
        write("b.backup", 20);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.backupsItem);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        assertEquals(2, list.getChildCount());
        assertEquals("a.backup", text(list, 0, R.id.titleTextView));
        assertEquals("1.5 KB", text(list, 0, R.id.sizeTextView));
        assertEquals("20 B", text(list, 1, R.id.sizeTextView));

        list.getChildAt(1).findViewById(R.id.shareView).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("b.backup", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        list.getChildAt(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(first.exists());

        list.getChildAt(0).performLongClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertEquals(1, list.getChildCount());
        assertEquals("b.backup", text(list, 0, R.id.titleTextView));
    }

    private static File write(String name, int size) throws IOException {
        File file = new File(ExportImportService.getBackupDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
