/*
 * Per-book statistics row. The id, title and page count are fixed at construction, while the read
 * count is filled in afterwards.
 */
package org.soldalio.newbible.model;

/** A book: its chapter count and how many were read. */
public class StatisticsChapterModel {

    private final long id;
    private final String title;
    private final int pageCount;
    /**
     * Stays 0 until setReadCount is called. StatisticsHeaderModel divides it by pageCount to get
     * its percentage.
     */
    private int readCount;

    public StatisticsChapterModel(long id, String title, int pageCount) {
        this.id = id;
        this.title = title;
        this.pageCount = pageCount;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }
}
