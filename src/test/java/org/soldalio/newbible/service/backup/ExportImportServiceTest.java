package org.soldalio.newbible.service.backup;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs on the device's locale (en-US under Robolectric). */
@RunWith(RobolectricTestRunner.class)
public class ExportImportServiceTest {

    @Test
    public void readableFileSizeTakesTheLargestUnitUpToTerabytes() {
        assertEquals("0 B", ExportImportService.readableFileSize(0));
        assertEquals("1,023 B", ExportImportService.readableFileSize(1023));
        assertEquals("1 KB", ExportImportService.readableFileSize(1024));
        assertEquals("1.5 MB", ExportImportService.readableFileSize(3L << 19));
        assertEquals("2 GB", ExportImportService.readableFileSize(2L << 30));
        assertEquals("2,048 TB", ExportImportService.readableFileSize(2L << 50));
    }
}
