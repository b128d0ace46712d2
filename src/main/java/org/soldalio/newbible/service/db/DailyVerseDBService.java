/*
 * Stores daily verses. Each row holds a title, one randomly drawn verse text with its reference,
 * the comma-joined chapter ids it was drawn from, and the notification settings. draw picks the
 * verse, saveModel writes the row, and read parses rows back into DailyVerse objects. createModel
 * only draws and does not persist, so its result must go through saveModel. updateDailyVerse draws
 * and saves in one step.
 */
package org.soldalio.newbible.service.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.soldalio.newbible.dao.model.DailyVerse;

public class DailyVerseDBService {

    private static final String SELECT = "SELECT * FROM daily_verse";

    private SQLiteDatabase getDatabase() {
        return DaoServiceFactory.getInstance().getDatabase();
    }

    public List<DailyVerse> readAll() {
        return read(SELECT + " ORDER BY id", null);
    }

    public DailyVerse readById(long id) {
        List<DailyVerse> verses = read(SELECT + " WHERE id = ?", new String[]{String.valueOf(id)});
        // Returns null for an unknown id.
        return verses.isEmpty() ? null : verses.get(0);
    }

    public DailyVerse createModel(Set<Long> chapters, String title, boolean notify, long notifyTime) {
        // Id 0 marks the model as new, so saveModel later lets SQLite assign the id. userCreate is
        // always true on this path.
        return draw(0, chapters, title, true, notify, notifyTime);
    }

    public DailyVerse updateDailyVerse(long id, Set<Long> chapters, String title, boolean userCreate,
                                       boolean notify, long notifyTime) {
        return saveModel(draw(id, chapters, title, userCreate, notify, notifyTime));
    }

    public DailyVerse saveModel(DailyVerse model) {
        if (model == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        // Without an id column the insert creates a new row. With one, CONFLICT_REPLACE replaces
        // any existing row with that id.
        if (model.getId() > 0) {
            values.put("id", model.getId());
        }
        values.put("title", model.getTitle());
        values.put("text", model.getText());
        values.put("chapter", model.getChapter());
        values.put("chapters", TextUtils.join(",", model.getChapters()));
        values.put("notify", model.isNotify());
        values.put("notify_time", model.getNotifyTime());
        values.put("user_create", model.isUserCreate());
        // The returned row id overwrites the model's id; it is -1 if the insert failed.
        model.setId(getDatabase().insertWithOnConflict("daily_verse", null, values, SQLiteDatabase.CONFLICT_REPLACE));
        return model;
    }

    public void delete(long id) {
        getDatabase().execSQL("DELETE FROM daily_verse WHERE id = ?", new Object[]{id});
    }

    private DailyVerse draw(long id, Set<Long> chapters, String title, boolean userCreate, boolean notify,
                            long notifyTime) {
        // One ? placeholder is made per chapter id, so chapters {3, 7} give IN (?,?) bound to "3"
        // and "7". RANDOM() with LIMIT 1 keeps a single matching verse, and its reference is built
        // as chapter title, space, page, colon, verse.
        List<String> args = Stream.of(chapters).map(String::valueOf).toList();
        try (Cursor cursor = getDatabase().rawQuery("SELECT t.text, c.title || ' ' || t.page || ':' || t.verse"
                        + " FROM text t JOIN chapter c ON c.id = t.chapter_id WHERE t.chapter_id IN ("
                        + TextUtils.join(",", Collections.nCopies(args.size(), "?")) + ") ORDER BY RANDOM() LIMIT 1",
                args.toArray(new String[0]))) {
            // Returns null when no text row lies in the given chapters.
            return cursor.moveToFirst() ? new DailyVerse(id, title, cursor.getString(0), cursor.getString(1),
                    chapters, notify, notifyTime, userCreate) : null;
        }
    }

    private List<DailyVerse> read(String sql, String[] args) {
        List<DailyVerse> verses = new ArrayList<>();
        try (Cursor cursor = getDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                Set<Long> chapters = new HashSet<>();
                // Column 4 holds ids as saveModel joined them, for example "3,7". An empty string
                // splits to no ids.
                for (String chapterId : TextUtils.split(cursor.getString(4), ",")) {
                    chapters.add(Long.valueOf(chapterId));
                }
                // Indexes follow the table's column order under SELECT *. notify and user_create
                // are read as true only when they equal 1.
                verses.add(new DailyVerse(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), chapters, cursor.getInt(5) == 1, cursor.getLong(6), cursor.getInt(7) == 1));
            }
        }
        return verses;
    }
}
