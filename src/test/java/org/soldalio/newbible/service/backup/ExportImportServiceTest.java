package org.soldalio.newbible.service.backup;

import static org.junit.Assert.assertEquals;
import static org.soldalio.newbible.service.backup.ExportImportService.readableFileSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs on the device's locale (en-US under Robolectric). */
@RunWith(RobolectricTestRunner.class)
public class ExportImportServiceTest {

    @Test
    public void readableFileSizes() {
        assertEquals("0 B", readableFileSize(0));
        assertEquals("1,023 B", readableFileSize(1023));
        assertEquals("1 KB", readableFileSize(1024));
        assertEquals("1.5 MB", readableFileSize(3L << 19));
        assertEquals("2 GB", readableFileSize(2L << 30));
        assertEquals("2,048 TB", readableFileSize(2L << 50));
    }
}
