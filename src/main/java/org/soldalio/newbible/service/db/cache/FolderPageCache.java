package org.soldalio.newbible.service.db.cache;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import org.soldalio.newbible.BaseApplication;
import org.soldalio.newbible.dao.model.Folder;
import org.soldalio.newbible.model.ChapterViewModel;
import org.soldalio.newbible.model.FolderPageModel;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.FolderDBService;

import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * The pages of the favourites screen last loaded, kept for its pager adapter.
 */
public class FolderPageCache {

    private static final FolderPageCache INSTANCE = new FolderPageCache();

    private volatile List<FolderPageModel> pages = new ArrayList<>();

    public static FolderPageCache getInstance() {
        return INSTANCE;
    }

    public List<FolderPageModel> getPages() {
        return pages;
    }

    /**
     * A page for each folder.
     */
    public Single<List<FolderPageModel>> loadAllFavoritesObservable() {
        return loadFolders(0);
    }

    /**
     * A page for each folder holding favourites of the book.
     */
    public Single<List<FolderPageModel>> loadModelsByBookIdObservable(long chapterId) {
        return loadFolders(chapterId);
    }

    /**
     * A page for each book holding favourites of the folder.
     */
    public Single<List<FolderPageModel>> loadModelsByFolderIdObservable(long folderServerId) {
        return Single.fromCallable(() -> {
            List<FolderPageModel> models = new ArrayList<>();
            for (ChapterViewModel book : service().readBooks(folderServerId)) {
                models.add(new FolderPageModel(book.getChapter().getId(), book.getChapter().getTitle()));
            }
            return pages = models;
        });
    }

    private Single<List<FolderPageModel>> loadFolders(long chapterId) {
        return Single.fromCallable(() -> {
            List<FolderPageModel> models = new ArrayList<>();
            for (Folder folder : service().readFolders(chapterId)) {
                if (chapterId == 0 || folder.getCount() > 0) {
                    models.add(new FolderPageModel(folder.getServer_id(), folder.getId() == 0
                            ? BaseApplication.getContext().getString(R.string.default_folder_title) : folder.getTitle()));
                }
            }
            return pages = models;
        });
    }

    private static FolderDBService service() {
        return DaoServiceFactory.getInstance().getService(FolderDBService.class);
    }
}
