/*
 * Shows folders in a spinner with a folder-specific closed layout and labels closed and drop-down
 * rows alike. It also maps a server id back to a list position for preselection.
 */
package org.soldalio.newbible.adapter.spinner;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.soldalio.newbible.dao.model.Folder;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class FolderSpinnerAdapter extends BaseSpinnerAdapter<Folder> {

    public FolderSpinnerAdapter(Context context, List<Folder> list) {
        super(context, list, R.layout.item_folder_spinner_view);
    }

    @Override
    protected void onBindView(int position, View view) {
        TextView titleTextView = view.findViewById(R.id.titleTextView);
        titleTextView.setText(getTitle(position));
    }

    @Override
    protected void onBindDropDownView(int position, View view) {
        TextView titleTextView = view.findViewById(R.id.titleTextView);
        titleTextView.setText(getTitle(position));
    }

    /**
     * A folder with id 0 shows the localized default folder title instead of its stored title; any
     * other id uses getTitle().
     */
    private String getTitle(int position) {
        Folder folder = getItem(position);
        if(folder.getId() != 0) {
            return  folder.getTitle();
        } else {
            return getContext().getResources().getString(R.string.default_folder_title);
        }
    }

    /**
     * Linear scan for the first folder whose server id matches. A serverId of 0 or below skips the
     * scan, and no match falls through too; both return defaultPosition, so serverId 7 with no
     * folder 7 gives defaultPosition.
     */
    public int getPositionById(long serverId, int defaultPosition) {
        if(serverId > 0) {
            for (int i = 0; i < getCount(); i++) {
                if(getItem(i).getServer_id() == serverId) {
                    return i;
                }
            }
        }
        return defaultPosition;
    }
}
