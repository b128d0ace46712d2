/*
 * Keeps all chapters in memory after init, which must follow DaoServiceFactory.init; until then
 * chapterList is null. Every read of the list holds the instance lock.
 */
package org.soldalio.newbible.service.db.cache;

import com.annimon.stream.Stream;

import java.util.List;

import org.soldalio.newbible.dao.model.Chapter;
import org.soldalio.newbible.model.SelectChapter;
import org.soldalio.newbible.service.db.ChapterDBService;
import org.soldalio.newbible.service.db.DaoServiceFactory;

public class ChapterCache {

    private static final ChapterCache INSTANCE = new ChapterCache();

    private List<Chapter> chapterList;

    public static ChapterCache getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        chapterList = DaoServiceFactory.getInstance().getService(ChapterDBService.class).readChapters();
    }

    public synchronized List<Chapter> getChapterList() {
        // Returns the cached list itself, so every caller shares the same instance.
        return chapterList;
    }

    public synchronized List<SelectChapter> getSelectChapterList() {
        return Stream.of(chapterList).map(SelectChapter::new).toList();
    }

    public synchronized Chapter getChapterById(long id) {
        // Linear scan that returns null when no chapter has the id.
        for (Chapter chapter : chapterList) {
            if (chapter.getId() == id) {
                return chapter;
            }
        }
        return null;
    }
}
