package org.soldalio.newbible.dialog;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * What every dialog of the app does when it shows.
 */
public class BaseDialog {

    /**
     * Nothing app-wide is kept about shown dialogs, so there is nothing to prepare.
     */
    public static void initAppShowDialog() {
    }

    public static void prepareBgColor(AlertDialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(
                    Settings.getInstance().isDayMode() ? R.color.dialog_bg : R.color.dialog_bg_n);
        }
    }
}
