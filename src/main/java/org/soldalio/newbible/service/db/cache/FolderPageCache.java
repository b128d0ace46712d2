/*
 * Builds lists of (id, title) pairs for favorites: either folders, optionally limited to those
 * holding favorites from one chapter, or the chapters found in a folder. Each load runs on
 * subscription and replaces pages with its result. getPages therefore returns whatever load
 * finished last.
 */
package org.soldalio.newbible.service.db.cache;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import org.soldalio.newbible.BaseApplication;
import org.soldalio.newbible.dao.model.Folder;
import org.soldalio.newbible.model.ChapterViewModel;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.FolderDBService;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class FolderPageCache {

    private static final FolderPageCache INSTANCE = new FolderPageCache();

    /**
     * volatile so a list assigned on a background thread is visible to readers. Loads replace the
     * list whole and do not modify it after assigning it.
     */
    private volatile List<Pair<Long, String>> pages = new ArrayList<>();

    public static FolderPageCache getInstance() {
        return INSTANCE;
    }

    public List<Pair<Long, String>> getPages() {
        return pages;
    }

    public Single<List<Pair<Long, String>>> loadAllFavoritesObservable() {
        return loadModelsByBookIdObservable(0);
    }

    public Single<List<Pair<Long, String>>> loadModelsByBookIdObservable(long chapterId) {
        return Single.fromCallable(() -> {
            List<Pair<Long, String>> models = new ArrayList<>();
            for (Folder folder : service().readFolders(chapterId)) {
                // With chapter 0 every folder is kept, even an empty one. Otherwise only folders
                // holding favorites from that chapter are kept.
                if (chapterId == 0 || folder.getCount() > 0) {
                    // The key is the folder's server_id, which favorites point to. Folder id 0
                    // shows a localized default title instead of its stored one.
                    models.add(new Pair<>(folder.getServer_id(), folder.getId() == 0
                            ? BaseApplication.getContext().getString(R.string.default_folder_title) : folder.getTitle()));
                }
            }
            return pages = models;
        });
    }

    public Single<List<Pair<Long, String>>> loadModelsByFolderIdObservable(long folderServerId) {
        return Single.fromCallable(() -> {
            List<Pair<Long, String>> models = new ArrayList<>();
            for (ChapterViewModel book : service().readBooks(folderServerId)) {
                // Here the key is a chapter id, so the kind of id in pages depends on which load
                // ran last.
                models.add(new Pair<>(book.getChapter().getId(), book.getChapter().getTitle()));
            }
            return pages = models;
        });
    }

    private static FolderDBService service() {
        return DaoServiceFactory.getInstance().getService(FolderDBService.class);
    }
}
