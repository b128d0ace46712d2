package org.soldalio.newbible.service.backup;

import static org.junit.Assert.assertEquals;
import static org.soldalio.newbible.service.backup.ExportImportService.readableFileSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExportImportServiceTest {

    @Test
    public void readableFileSizes() {
        assertEquals("1,023 B", readableFileSize(1023));
        assertEquals("1 KB", readableFileSize(1024));
        assertEquals("2,048 TB", readableFileSize(2L << 50));
    }
}
