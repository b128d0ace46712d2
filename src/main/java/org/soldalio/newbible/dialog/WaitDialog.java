/*
 * Wraps a non-cancelable AlertDialog with a message and a progress bar: the caller builds it once,
 * shows it with a text or a string resource, then hides or dismisses it. A showing flag keeps the
 * last requested state. Show, hide, dismiss and getText swallow exceptions, so on an instance
 * whose layout failed to inflate they only change the flag or return an empty string.
 */
package org.soldalio.newbible.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.SettingsTextStyleUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class WaitDialog {

  private TextView messageTextView;
  private AlertDialog alertDialog;
  /**
   * Set to true before the real show call, so it stays true even if showing then fails; only hide
   * and dismiss reset it.
   */
  private boolean showing = false;

  public WaitDialog(Context context) {
    View view = null;
    try {
      view = LayoutInflater.from(context).inflate(R.layout.wait_dialog, null, false);
    } catch (Exception e) {

    }
    // If inflation failed, both fields stay null, and later calls throw inside their try blocks
    // and are ignored.
    if (view == null) {
      return;
    }

    messageTextView = view.findViewById(R.id.messageTextView);
    ProgressBar progressBar = view.findViewById(R.id.progressBar);
    progressBar.setScaleY(2);

    AlertDialog.Builder builder = new AlertDialog.Builder(context, ColorUtil.getDialogThemeResId());
    builder.setView(view);

    // Not cancelable, so only hide or dismiss closes it.
    builder.setCancelable(false);
    alertDialog = builder.create();
  }

  public void show(String message) {
    BaseDialog.initAppShowDialog();
    try {
      showing = true;
      messageTextView.setText(message);
      alertDialog.show();
      BaseDialog.prepareBgColor(alertDialog);
      SettingsTextStyleUtil.prepareSettingsTextColor(messageTextView);
    } catch (Exception e) {

    }
  }


  public void show(int messageResId) {
    BaseDialog.initAppShowDialog();
    try {
      showing = true;
      messageTextView.setText(messageResId);
      alertDialog.show();
      BaseDialog.prepareBgColor(alertDialog);
      SettingsTextStyleUtil.prepareSettingsTextColor(messageTextView);
    } catch (Exception e) {

    }
  }

  public void hide() {
    try {
      showing = false;
      // hide only hides the window, while dismiss removes it.
      alertDialog.hide();
    } catch (Exception e) {

    }
  }

  public void dismiss() {
    try {
      showing = false;
      alertDialog.dismiss();
    } catch (Exception e) {

    }
  }


  public String getText() {
    try {
      return messageTextView.getText().toString();
    } catch (Exception e) {

    }
    // Reached when the message view is missing.
    return "";
  }

  public boolean isShowing() {
    return showing;
  }
}
