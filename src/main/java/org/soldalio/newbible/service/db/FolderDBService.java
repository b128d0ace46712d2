package org.soldalio.newbible.service.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.newbible.dao.model.Folder;
import org.soldalio.newbible.model.ChapterViewModel;
import org.soldalio.newbible.service.db.cache.ChapterCache;

/**
 * Reads and writes the folders and the favourite verses (by folder server id) kept in them.
 */
public class FolderDBService {

    /**
     * Every folder with its number of favourites, in the order they were made.
     */
    public List<Folder> readFolders() {
        List<Folder> folders = new ArrayList<>();
        try (Cursor cursor = query("SELECT f.id, f.server_id, f.title, f.fixed, COUNT(fav.text_id) FROM folder f"
                + " LEFT JOIN favorite fav ON fav.folder_server_id = f.server_id GROUP BY f.id ORDER BY f.id")) {
            while (cursor.moveToNext()) {
                folders.add(new Folder(cursor.getLong(0), cursor.getLong(1), cursor.getString(2),
                        cursor.getInt(3) != 0, cursor.getInt(4)));
            }
        }
        return folders;
    }

    public Folder readById(long id) {
        for (Folder folder : readFolders()) {
            if (folder.getId() == id) {
                return folder;
            }
        }
        return null;
    }

    /**
     * The books that hold favourites, each with its number of favourites.
     */
    public List<ChapterViewModel> readBooks() {
        List<ChapterViewModel> books = new ArrayList<>();
        try (Cursor cursor = query("SELECT t.chapter_id, COUNT(*) FROM favorite fav JOIN text t ON t.id = fav.text_id"
                + " GROUP BY t.chapter_id ORDER BY t.chapter_id")) {
            while (cursor.moveToNext()) {
                books.add(new ChapterViewModel(ChapterCache.getInstance().getChapterById(cursor.getLong(0)),
                        cursor.getInt(1)));
            }
        }
        return books;
    }

    /**
     * Adds a folder under a server id no other folder of this device has.
     */
    public void addFolder(String title) {
        exec("INSERT INTO folder (server_id, title) SELECT MAX(server_id) + 1, ? FROM folder", title);
    }

    public void renameFolder(long id, String title) {
        exec("UPDATE folder SET title = ? WHERE id = ?", title, id);
    }

    public void setFixed(long id, boolean fixed) {
        exec("UPDATE folder SET fixed = ? WHERE id = ?", fixed, id);
    }

    /**
     * Deletes the folder and its favourites.
     */
    public void deleteFolder(Folder folder) {
        exec("DELETE FROM favorite WHERE folder_server_id = ?", folder.getServer_id());
        exec("DELETE FROM folder WHERE id = ?", folder.getId());
    }

    public void addFavorite(long textId, long folderServerId) {
        exec("INSERT OR IGNORE INTO favorite (text_id, folder_server_id) VALUES (?, ?)", textId, folderServerId);
    }

    private static Cursor query(String sql, String... args) {
        return DaoServiceFactory.getInstance().getDatabase().rawQuery(sql, args);
    }

    private static void exec(String sql, Object... args) {
        DaoServiceFactory.getInstance().getDatabase().execSQL(sql, args);
    }
}
