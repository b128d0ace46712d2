/*
 * Stores highlighted ranges within a verse text, each with a note, and reads them back ordered by
 * start position.
 */
package org.soldalio.newbible.service.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.newbible.dao.model.TextSpan;

public class TextSpanDBService {

    public List<TextSpan> readSpans(long textId) {
        List<TextSpan> spans = new ArrayList<>();
        try (Cursor cursor = DaoServiceFactory.getInstance().getDatabase().rawQuery(
                "SELECT id, start_pos, end_pos, note FROM text_span WHERE text_id = ? ORDER BY start_pos",
                new String[]{String.valueOf(textId)})) {
            while (cursor.moveToNext()) {
                spans.add(new TextSpan(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2),
                        cursor.getString(3)));
            }
        }
        return spans;
    }

    public void addSpan(long textId, int start, int end) {
        // A new span starts with an empty note. start and end are stored as given, without checks.
        execSQL("INSERT INTO text_span (text_id, start_pos, end_pos, note) VALUES (?, ?, ?, '')", textId, start, end);
    }

    public void removeSpan(long id) {
        execSQL("DELETE FROM text_span WHERE id = ?", id);
    }

    public void saveNote(long id, String note) {
        // Targets a span by its own id, not by the text's id. An unknown id changes nothing.
        execSQL("UPDATE text_span SET note = ? WHERE id = ?", note, id);
    }

    private void execSQL(String sql, Object... args) {
        DaoServiceFactory.getInstance().getDatabase().execSQL(sql, args);
    }
}
