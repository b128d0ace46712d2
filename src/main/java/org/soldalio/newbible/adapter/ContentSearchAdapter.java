/*
 * Shows search suggestions from a cursor as one-line rows. Each row shows the cursor's TITLE
 * column, and its background and text colour follow the day or night setting. getItemId and
 * getItemText read the _id and TITLE columns at a position, so callers can act on a chosen
 * suggestion.
 */
package org.soldalio.newbible.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class ContentSearchAdapter extends CursorAdapter {

    public ContentSearchAdapter(Context context, Cursor cursor) {
        // Flags 0 registers no content observer, so rows change only when a new cursor is handed
        // in.
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context)
                .inflate(R.layout.item_toolbar_search, parent, false);
    }

    @Override
    public void bindView(View convertView, Context context, Cursor cursor) {
        TextView textView = convertView.findViewById(R.id.titleTextView);
        textView.setText(cursor.getString(cursor.getColumnIndex("TITLE")));
        // The mode is read on every bind, so rows bound after a day or night switch get the new
        // colours.
        boolean isDayMode = Settings.getInstance().isDayMode();
        convertView.findViewById(R.id.itemBackground).setBackgroundResource(isDayMode ? R.drawable.common_note_item_bg : R.drawable.last_item_bg_n);
        ColorUtil.getInstance().setTextColor(textView, isDayMode ? R.color.content_button_text : R.color.content_button_text_last);
    }

    @Override
    public long getItemId(int position) {
        // getItem moves the cursor to the position and returns it, or null when no valid cursor is
        // held; a null gives -1 here and an empty string in getItemText.
        Cursor cursor = (Cursor) getItem(position);
        if (cursor == null) {
            return -1;
        }
        return cursor.getLong(cursor.getColumnIndex("_id"));
    }

    public String getItemText(int position) {
        Cursor cursor = (Cursor) getItem(position);
        if (cursor == null) {
            return "";
        }
        return cursor.getString(cursor.getColumnIndex("TITLE"));
    }
}
