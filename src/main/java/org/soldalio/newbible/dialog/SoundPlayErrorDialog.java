/*
 * Shows a message dialog from the sound play error layout, whose ok and close buttons only dismiss
 * it, with the message text styled by SettingsTextStyleUtil.
 */
package org.soldalio.newbible.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.Settings;
import org.soldalio.newbible.util.SettingsTextStyleUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class SoundPlayErrorDialog {

  /**
   * Any exception while building or showing the dialog, such as an unsuitable context or a window
   * that is gone, is swallowed; the dialog then just does not appear and callers need no handling.
   */
  public static void show(Context context) {
    try {
      showDialog(context);
    } catch (Exception e) {

    }
  }

  private static void showDialog(Context context) {
    BaseDialog.initAppShowDialog();
    View view = LayoutInflater.from(context).inflate(R.layout.fragment_sound_play_error_dialog, null, false);
    AlertDialog.Builder builder = new AlertDialog.Builder(context, ColorUtil.getDialogThemeResId());

    builder.setView(view);
    builder.setCancelable(true);
    // Cancelling by back press or outside touch restores the rate-us start count in Settings; ok
    // and close dismiss without touching it, since dismiss() does not fire the cancel listener.
    builder.setOnCancelListener(dialog -> Settings.getInstance().restoreStartAppCountRateUs());

    final AlertDialog dialog = builder.create();
    dialog.show();

    BaseDialog.prepareBgColor(dialog);

    View okView =view.findViewById(R.id.okView);
    okView.setOnClickListener(v -> dialog.dismiss());

    View closeView =view.findViewById(R.id.closeView);
    closeView.setOnClickListener(v -> dialog.dismiss());

    TextView messageTextView = view.findViewById(R.id.messageTextView);
    SettingsTextStyleUtil.prepareSettingsTextColor(messageTextView);
  }

}
