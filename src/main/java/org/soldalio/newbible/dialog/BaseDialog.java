package org.soldalio.newbible.dialog;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class BaseDialog {

    /** Nothing app-wide is kept about shown dialogs. */
    public static void initAppShowDialog() {
    }

    public static void prepareBgColor(AlertDialog dialog) {
        // The window can be null; the colour is then left unset.
        if (dialog.getWindow() != null) {
            // Chosen from the day-mode setting at call time, so it must be called again after the
            // mode changes.
            dialog.getWindow().setBackgroundDrawableResource(
                    Settings.getInstance().isDayMode() ? R.color.dialog_bg : R.color.dialog_bg_n);
        }
    }
}
