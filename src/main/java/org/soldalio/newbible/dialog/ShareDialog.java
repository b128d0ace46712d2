/*
 * Shows a prompt asking the user to share the app and records the answer in Settings through the
 * start-app share count. Share, never, and a choice made through ShareSocialHolder clear the
 * count, while later, close and cancelling by back press or outside touch restore it. Only the
 * share button also starts the app's share flow through AppUtil.
 */
package org.soldalio.newbible.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jakewharton.rxbinding2.view.RxView;

import org.soldalio.newbible.util.AppUtil;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.Settings;
import org.soldalio.newbible.util.SettingsTextStyleUtil;
import org.soldalio.newbible.view.holder.ShareSocialHolder;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class ShareDialog {

  public static void show(Activity activity) {
    BaseDialog.initAppShowDialog();
    View view = LayoutInflater.from(activity).inflate(R.layout.fragment_share_dialog, null, false);

    AlertDialog.Builder builder = new AlertDialog.Builder(activity, ColorUtil.getDialogThemeResId());
    builder.setView(view);
    builder.setCancelable(true);
    // The cancel listener runs only on back press or outside touch, not on dismiss(), so each
    // button handler below updates the count itself.
    builder.setOnCancelListener(dialog -> Settings.getInstance().restoreStartAppShareCount());
    final AlertDialog dialog = builder.create();
    dialog.show();

    BaseDialog.prepareBgColor(dialog);

    RxView.clicks(view.findViewById(R.id.shareView))
          .subscribe(v -> {
            dialog.dismiss();
            Settings.getInstance().clearStartAppShareCount();
            AppUtil.shareApp(activity);
          });

    RxView.clicks(view.findViewById(R.id.laterView))
          .subscribe(v -> {
            dialog.dismiss();
            Settings.getInstance().restoreStartAppShareCount();
          });

    RxView.clicks(view.findViewById(R.id.closeView))
          .subscribe(v -> {
            dialog.dismiss();
            Settings.getInstance().restoreStartAppShareCount();
          });

    RxView.clicks(view.findViewById(R.id.neverView))
          .subscribe(v -> {
            dialog.dismiss();
            Settings.getInstance().clearStartAppShareCount();
          });

    // In day mode both the never and later labels get colorPrimary, otherwise
    // toolbar_icon_color_n; the later label's expression inverts the test and swaps its branches,
    // so both labels end up with the same colour.
    final boolean isDayMode = Settings.getInstance().isDayMode();
    SettingsTextStyleUtil.prepareSettingsTextColor(view.findViewById(R.id.messageTextView));
    TextView neverTextView = view.findViewById(R.id.neverTextView);
    TextView laterTextView = view.findViewById(R.id.laterTextView);
    ColorUtil.getInstance().setTextColor(neverTextView, isDayMode ? R.color.colorPrimary : R.color.toolbar_icon_color_n);
    ColorUtil.getInstance().setTextColor(laterTextView, !isDayMode ? R.color.toolbar_icon_color_n : R.color.colorPrimary);

    // A pick from the social holder closes the dialog and clears the count, the same as the share
    // button.
    new ShareSocialHolder(activity, view, () -> {
      dialog.dismiss();
      Settings.getInstance().clearStartAppShareCount();
    });
  }

}
