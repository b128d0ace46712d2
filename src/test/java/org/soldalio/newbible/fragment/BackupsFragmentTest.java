/*
 * Writes two zero-filled files into the backup folder, then checks that the backups screen lists
 * them with size labels. It shares one file through a chooser and deletes the other after
 * confirmation. Size formatting is also checked directly on readableFileSize.
 */
package org.soldalio.newbible.fragment;

import android.content.Intent;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import java.io.*;
import java.nio.file.Files;
import org.junit.Test;
import org.soldalio.newbible.AppTest;
import org.soldalio.newbible.activity.MainActivity;
import org.soldalio.newbible.service.backup.ExportImportService;
import pl.mobilebible.tagalogbibleangbiblia.R;

public class BackupsFragmentTest extends AppTest {

    @Test
    public void listsSharesAndDeletesTheBackupFiles() throws IOException {
        File first = write("a.backup", 1536);
        write("b.backup", 20);
        MainActivity a = openScreen(R.id.backupsItem);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        assertEquals("a.backup", text(list.getChildAt(0), R.id.titleTextView));
        // 1536 bytes divided by 1024 gives 1.5.
        assertEquals("1.5 KB", text(list.getChildAt(0), R.id.sizeTextView));
        // One byte below a kilobyte stays in bytes, with a grouping separator.
        assertEquals("1,023 B", ExportImportService.readableFileSize(1023));
        assertEquals("1 KB", ExportImportService.readableFileSize(1024));
        // 2 shifted left by 50 is 2^51, which is 2048 times 2^40, so terabytes are the largest
        // unit.
        assertEquals("2,048 TB", ExportImportService.readableFileSize(2L << 50));

        list.getChildAt(1).findViewById(R.id.shareView).performClick();
        // The send intent arrives wrapped as the chooser's EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("b.backup", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Cancel comes first and leaves the file in place, which the next pass checks; confirm
        // then deletes it.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertTrue(first.exists());
            list.getChildAt(0).performLongClick();
            dialog().getButton(button).performClick();
            idleMainLooper();
        }
        assertFalse(first.exists());
        assertEquals(1, list.getChildCount());
        assertEquals("b.backup", text(list.getChildAt(0), R.id.titleTextView));
    }

    /**
     * Writes size zero bytes, so the listed size follows from the byte count alone.
     */
    private static File write(String name, int size) throws IOException {
        return Files.write(new File(ExportImportService.getBackupDir(), name).toPath(), new byte[size]).toFile();
    }
}
