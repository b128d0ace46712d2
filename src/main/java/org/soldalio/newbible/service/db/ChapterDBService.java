/*
 * Reads chapters, the page numbers of a chapter and the verse texts of one page, and records which
 * pages were read. Every method works against the shared database from DaoServiceFactory. Each
 * result is fully loaded into a list, and each cursor closes when its try block ends.
 */
package org.soldalio.newbible.service.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.newbible.dao.model.Chapter;
import org.soldalio.newbible.dao.model.Text;

public class ChapterDBService {

    /**
     * Protected so subclasses can supply another database. Each call asks the factory, which needs
     * its init to have run first.
     */
    protected SQLiteDatabase getDatabase() {
        return DaoServiceFactory.getInstance().getDatabase();
    }

    public List<Chapter> readChapters() {
        List<Chapter> chapters = new ArrayList<>();
        // Column positions 0..2 must match the Chapter constructor order: id, title, mode.
        try (Cursor cursor = getDatabase().rawQuery("SELECT id, title, mode FROM chapter ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                chapters.add(new Chapter(cursor.getLong(0), cursor.getString(1), cursor.getInt(2)));
            }
        }
        return chapters;
    }

    public List<Integer> readPages(long chapterId) {
        List<Integer> pages = new ArrayList<>();
        // DISTINCT collapses a page's many verse rows into one number, so rows on pages 1, 1, 2
        // give [1, 2].
        try (Cursor cursor = getDatabase().rawQuery(
                "SELECT DISTINCT page FROM text WHERE chapter_id = ? ORDER BY page",
                new String[]{String.valueOf(chapterId)})) {
            while (cursor.moveToNext()) {
                pages.add(cursor.getInt(0));
            }
        }
        return pages;
    }

    public List<Text> readTexts(long chapterId, int page) {
        List<Text> texts = new ArrayList<>();
        try (Cursor cursor = getDatabase().rawQuery(
                "SELECT id, chapter_id, page, verse, text FROM text WHERE chapter_id = ? AND page = ? ORDER BY verse",
                new String[]{String.valueOf(chapterId), String.valueOf(page)})) {
            while (cursor.moveToNext()) {
                texts.add(new Text(cursor.getLong(0), cursor.getLong(1), cursor.getInt(2),
                        cursor.getInt(3), cursor.getString(4)));
            }
        }
        return texts;
    }

    public void addReadingMark(long chapterId, int page) {
        // OR IGNORE turns any constraint conflict into a no-op instead of an exception.
        // StatisticsDBService counts these rows per chapter.
        getDatabase().execSQL("INSERT OR IGNORE INTO reading_mark (chapter_id, page) VALUES (?, ?)",
                new Object[]{chapterId, page});
    }
}
