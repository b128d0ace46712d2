/*
 * Finds the app-private backups folder, lists its files in name order and formats byte counts for
 * display.
 */
package org.soldalio.newbible.service.backup;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.soldalio.newbible.BaseApplication;

public class ExportImportService {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static File getBackupDir() {
        File dir = new File(BaseApplication.getContext().getFilesDir(), "backups");
        // mkdirs returns false when the folder already exists, so its result is not treated as a
        // failure here.
        dir.mkdirs();
        return dir;
    }

    public static List<File> getBackupFiles() {
        // listFiles returns null on an I/O error or when the path is not a directory, and an empty
        // list is returned then.
        File[] files = getBackupDir().listFiles(File::isFile);
        if (files == null) {
            return new ArrayList<>();
        }
        Arrays.sort(files);
        return new ArrayList<>(Arrays.asList(files));
    }

    public static String readableFileSize(long size) {
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value drops below 1024 or the unit reaches TB, so 1,572,864
        // becomes "1.5 MB" and larger sizes stay in TB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("#,##0.#").format(value) + " " + UNITS[unit];
    }
}
