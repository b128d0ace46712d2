/*
 * Immutable pair of a chapter id and a page number within that chapter.
 */
package org.soldalio.newbible.model;

/** One chapter (page) of a book. */
public class ChapterPage {

    private final long chapterId;
    private final int page;

    public ChapterPage(long chapterId, int page) {
        this.chapterId = chapterId;
        this.page = page;
    }

    public long getChapterId() {
        return chapterId;
    }

    public int getPage() {
        return page;
    }
}
