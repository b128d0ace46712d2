/*
 * Shows a small menu of rename, delete and fix actions for one folder item, placed near a tapped
 * view. The popup is inflated on the first show and reused after that. Each show records the item
 * position and current fix state, which the click handlers read when they dismiss the popup and
 * pass the action to the listener.
 */
package org.soldalio.newbible.popup;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.soldalio.newbible.util.ScreenUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class FolderMorePopup {

    private PopupWindow popup;
    private OnMoreListener onMoreListener;
    /**
     * Position given to the most recent showPopup call; every listener callback reports this
     * value.
     */
    private int itemPosition;
    private TextView fixTextView;
    private boolean fix;

    public FolderMorePopup(OnMoreListener onMoreListener) {
        this.onMoreListener = onMoreListener;
    }

    public void showPopup(View view, int itemPosition, boolean fix) {
        // Inflation happens once, with the first anchor view's context; later shows reuse the same
        // window and label view.
        if (popup == null) {
            createPopup(view.getContext());
        }
        this.itemPosition = itemPosition;
        this.fix = fix;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The label names the action a click will perform, so an item that is already fixed offers
        // unfix.
        fixTextView.setText(fix ? R.string.folder_more_unfix : R.string.folder_more_fix);
        int offsetX = ScreenUtil.getInstance().getPixelSize(R.dimen.folder_more_popup_width);

        // Moves left by the popup width, then right by half the anchor width; e.g. anchor x 500,
        // popup width 200 and anchor width 100 give 500 - 200 + 50 = 350.
        int popupX = location[0] - offsetX + view.getMeasuredWidth() / 2;

        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // Places the popup 60 raw pixels below the anchor's top edge, in screen coordinates.
        popup.showAtLocation(view, Gravity.NO_GRAVITY, popupX, location[1] + 60);
    }

    private void createPopup(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.panel_folder_more_popup, null, false);
        view.findViewById(R.id.renameView).setOnClickListener(v -> onRenameClick());
        view.findViewById(R.id.deleteView).setOnClickListener(v -> onDeleteClick());
        view.findViewById(R.id.fixView).setOnClickListener(v -> onFixClick());
        fixTextView = view.findViewById(R.id.fixTextView);
        popup = new PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT, true);
        popup.setFocusable(true);
    }

    private void onRenameClick() {
        // With no listener the click is ignored and the popup stays open.
        if (onMoreListener == null) return;
        popup.dismiss();
        onMoreListener.onFolderRename(itemPosition);
    }

    private void onDeleteClick() {
        if (onMoreListener == null) return;
        popup.dismiss();
        onMoreListener.onFolderDelete(itemPosition);
    }

    private void onFixClick() {
        if (onMoreListener == null) return;
        popup.dismiss();
        // Passes the requested new state, the inverse of the state recorded at show time.
        onMoreListener.onFolderFix(itemPosition, !fix);
    }

    public interface OnMoreListener {
        void onFolderRename(int itemPosition);

        void onFolderDelete(int itemPosition);

        void onFolderFix(int itemPosition, boolean fix);
    }
}
