/*
 * Shows a text in a TextSelectableView so the user can mark a range, and OK reports its start and
 * end positions. The view's selection callback toggles the OK button's enabled state. Removing a
 * span and tapping a note are forwarded to the TextSelectableListener, and a note tap also closes
 * the dialog.
 */
package org.soldalio.newbible.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.newbible.dao.model.Text;
import org.soldalio.newbible.dao.model.TextSpan;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.view.TextSelectableView;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class TextSelectableDialog {

  public static void show(Context context,
                          Text text,
                          TextSelectableListener listener) {
    // A null text or listener returns before initAppShowDialog, so nothing is shown.
    if ((text == null) || (listener == null)) {
      return;
    }
    BaseDialog.initAppShowDialog();
    TextSelectableView view = (TextSelectableView) LayoutInflater.from(context).inflate(R.layout.panel_text_selectable_dialog, null, false);

    AlertDialog.Builder builder = new AlertDialog.Builder(context, ColorUtil.getDialogPageThemeResId());
    builder.setView(view);
    builder.setPositiveButton(R.string.ok, (dialog, i) -> {
      // Without a selection, OK just closes the dialog and reports nothing.
      if (!view.isSelect()) {
        return;
      }
      if (listener != null) {
        listener.onSelectableComplete(view.getStartPosition(), view.getEndPosition());
      }
    });
    builder.setNegativeButton(R.string.cancel, null);

    final AlertDialog dialog = builder.create();
    dialog.show();
    // Keeps the soft keyboard visible while the dialog is up.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    // Attached before setModel, so the OK button's enabled state follows whatever the view reports
    // from then on.
    view.setSelectableListener(dialog.getButton(AlertDialog.BUTTON_POSITIVE)::setEnabled);
    view.setModel(text);
    view.setTextSelectableViewListener(new TextSelectableView.TextSelectableViewListener() {
      @Override
      public void onRemoveSpan(TextSpan span) {
        if (listener != null) {
          listener.onRemoveSpan(span);
        }
      }

      @Override
      public void onNoteClick(Text text, TextSpan span) {
        if (listener != null) {
          listener.onNoteClick(text, span);
          dialog.dismiss();
        }
      }
    });

    // Width matches the parent so the dialog spans the screen, and height wraps the content.
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    BaseDialog.prepareBgColor(dialog);
  }


  public interface TextSelectableListener {
    void onSelectableComplete(int start, int end);

    void onRemoveSpan(TextSpan span);

    void onNoteClick(Text text, TextSpan span);
  }

}
