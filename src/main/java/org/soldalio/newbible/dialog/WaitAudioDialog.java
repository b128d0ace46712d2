/*
 * Shows a message dialog with ok and close buttons that dismiss it and a settings button that
 * opens the device text-to-speech settings through AppUtil. Exceptions while building or showing
 * it are swallowed by show, so on failure no dialog appears.
 */
package org.soldalio.newbible.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.newbible.util.AppUtil;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.Settings;
import org.soldalio.newbible.util.SettingsTextStyleUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class WaitAudioDialog {

  public static void show(Context context) {
    try {
      showDialog(context);
    } catch (Exception e) {

    }
  }

  private static void showDialog(Context context) {
    BaseDialog.initAppShowDialog();
    View view = LayoutInflater.from(context).inflate(R.layout.fragment_white_audio_dialog, null, false);
    AlertDialog.Builder builder = new AlertDialog.Builder(context, ColorUtil.getDialogThemeResId());

    builder.setView(view);
    builder.setCancelable(true);
    // Cancelling by back press or outside touch restores the rate-us start count; ok and close
    // dismiss without it, since dismiss() does not fire the cancel listener.
    builder.setOnCancelListener(dialog -> Settings.getInstance().restoreStartAppCountRateUs());

    final AlertDialog dialog = builder.create();
    dialog.show();
    BaseDialog.prepareBgColor(dialog);

    View okView = view.findViewById(R.id.okView);
    okView.setOnClickListener(v -> dialog.dismiss());

    View closeView = view.findViewById(R.id.closeView);
    closeView.setOnClickListener(v -> dialog.dismiss());

    View settingsView = view.findViewById(R.id.settingsView);
    // This button does not dismiss the dialog.
    settingsView.setOnClickListener(v -> AppUtil.onOpenTTSDeviceSettingsScreen(context));

    final boolean isDayMode = Settings.getInstance().isDayMode();
    TextView messageTextView = view.findViewById(R.id.messageTextView);
    SettingsTextStyleUtil.prepareSettingsTextColor(messageTextView);
    TextView laterTextView = view.findViewById(R.id.laterTextView);
    // The later label gets colorPrimary in day mode and toolbar_icon_color_n otherwise, the same
    // mapping ShareDialog uses for its labels.
    ColorUtil.getInstance().setTextColor(laterTextView, isDayMode ? R.color.colorPrimary : R.color.toolbar_icon_color_n);


  }

}
