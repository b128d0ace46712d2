/*
 * Shows the share panel in a cancelable AlertDialog for the given activity; it closes through its
 * close button or through ShareViewHolder, which receives dialog::dismiss as its callback.
 */
package org.soldalio.newbible.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jakewharton.rxbinding2.view.RxView;

import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.view.holder.ShareViewHolder;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class ShareAppDialog {

  public static void show(Activity activity) {
    BaseDialog.initAppShowDialog();
    View view = LayoutInflater.from(activity).inflate(R.layout.panel_share, null, false);

    AlertDialog.Builder builder = new AlertDialog.Builder(activity, ColorUtil.getDialogThemeResId());
    builder.setView(view);
    builder.setCancelable(true);
    final AlertDialog dialog = builder.create();
    dialog.show();

    RxView.clicks(view.findViewById(R.id.closeView))
          .subscribe(v -> dialog.dismiss());
    // The holder is created only for its effect on the inflated view and is not kept; it gets the
    // dismiss method reference so it can close the dialog itself.
    new ShareViewHolder(activity, view, dialog::dismiss);

    BaseDialog.prepareBgColor(dialog);
  }

}
