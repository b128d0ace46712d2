/*
 * Reads and edits favorite folders and the verses filed in them. A favorite links a text id to a
 * folder's server_id, not to its id, so queries join on folder_server_id. A chapter id of 0 means
 * every chapter, and a negative folder server id in readBooks means every folder. All statements
 * go through the shared database.
 */
package org.soldalio.newbible.service.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.newbible.dao.model.Folder;
import org.soldalio.newbible.dao.model.Text;
import org.soldalio.newbible.model.ChapterViewModel;
import org.soldalio.newbible.service.db.cache.ChapterCache;

public class FolderDBService {

    public List<Folder> readFolders(long chapterId) {
        List<Folder> folders = new ArrayList<>();
        // The LEFT JOINs keep folders that have no favorites, and COUNT(t.id) gives them 0 because
        // it skips NULLs. The chapter test sits in the ON clause, so it filters texts without
        // dropping folders. The argument is bound as text, and CAST turns "0" into the number 0
        // for the all-chapters test.
        try (Cursor cursor = query("SELECT f.id, f.server_id, f.title, f.fixed, COUNT(t.id) FROM folder f"
                + " LEFT JOIN favorite fav ON fav.folder_server_id = f.server_id LEFT JOIN text t"
                + " ON t.id = fav.text_id AND (CAST(?1 AS INTEGER) = 0 OR t.chapter_id = ?1)"
                + " GROUP BY f.id ORDER BY f.id", String.valueOf(chapterId))) {
            while (cursor.moveToNext()) {
                folders.add(new Folder(cursor.getLong(0), cursor.getLong(1), cursor.getString(2),
                        cursor.getInt(3) != 0, cursor.getInt(4)));
            }
        }
        return folders;
    }

    public Folder readById(long id) {
        // Loads every folder, with counts over all chapters, and scans for the id. Returns null if
        // none matches.
        for (Folder folder : readFolders(0)) {
            if (folder.getId() == id) {
                return folder;
            }
        }
        return null;
    }

    public List<ChapterViewModel> readBooks(long folderServerId) {
        List<ChapterViewModel> books = new ArrayList<>();
        // Groups favorites by chapter. Each ChapterViewModel gets the cached Chapter and the
        // number of favorite verses in it, so ChapterCache must already be initialized.
        try (Cursor cursor = query("SELECT t.chapter_id, COUNT(*) FROM favorite fav JOIN text t ON t.id = fav.text_id"
                + " WHERE CAST(?1 AS INTEGER) < 0 OR fav.folder_server_id = ?1 GROUP BY t.chapter_id ORDER BY t.chapter_id",
                String.valueOf(folderServerId))) {
            while (cursor.moveToNext()) {
                books.add(new ChapterViewModel(ChapterCache.getInstance().getChapterById(cursor.getLong(0)),
                        cursor.getInt(1)));
            }
        }
        return books;
    }

    public List<Text> readFavorites(long folderServerId, long chapterId) {
        List<Text> texts = new ArrayList<>();
        // A ?2 of 0 returns the folder's favorites from all chapters, sorted by chapter, page and
        // verse.
        try (Cursor cursor = query("SELECT t.id, t.chapter_id, t.page, t.verse, t.text FROM favorite fav"
                + " JOIN text t ON t.id = fav.text_id WHERE fav.folder_server_id = ?1"
                + " AND (CAST(?2 AS INTEGER) = 0 OR t.chapter_id = ?2) ORDER BY t.chapter_id, t.page, t.verse",
                String.valueOf(folderServerId), String.valueOf(chapterId))) {
            while (cursor.moveToNext()) {
                texts.add(new Text(cursor.getLong(0), cursor.getLong(1), cursor.getInt(2), cursor.getInt(3),
                        cursor.getString(4)));
            }
        }
        return texts;
    }

    public void addFolder(String title) {
        // Both id and server_id take the value one above the highest id, so a highest id of 4
        // gives 5 for both.
        exec("INSERT INTO folder (id, server_id, title) SELECT MAX(id) + 1, MAX(id) + 1, ? FROM folder", title);
    }

    public void renameFolder(long id, String title) {
        exec("UPDATE folder SET title = ? WHERE id = ?", title, id);
    }

    public void setFixed(long id, boolean fixed) {
        // The boolean is bound as 1 or 0, which matches the fixed != 0 test in readFolders.
        exec("UPDATE folder SET fixed = ? WHERE id = ?", fixed, id);
    }

    public void deleteFolder(Folder folder) {
        // Favorites are deleted first because they point to the folder's server_id; the folder row
        // is deleted after.
        exec("DELETE FROM favorite WHERE folder_server_id = ?", folder.getServer_id());
        exec("DELETE FROM folder WHERE id = ?", folder.getId());
    }

    public void addFavorite(long textId, long folderServerId) {
        // A row that breaks a constraint is skipped instead of raising an error.
        exec("INSERT OR IGNORE INTO favorite (text_id, folder_server_id) VALUES (?, ?)", textId, folderServerId);
    }

    /**
     * Every argument is bound as a string.
     */
    private static Cursor query(String sql, String... args) {
        return DaoServiceFactory.getInstance().getDatabase().rawQuery(sql, args);
    }

    private static void exec(String sql, Object... args) {
        DaoServiceFactory.getInstance().getDatabase().execSQL(sql, args);
    }
}
