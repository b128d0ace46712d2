/*
 * Immutable pair of a chapter id and a read count.
 */
package org.soldalio.newbible.model;

/** How many chapters of a book were read. */
public class StatisticsCountModel {

    private final long chapterId;
    private final int readCount;

    public StatisticsCountModel(long chapterId, int readCount) {
        this.chapterId = chapterId;
        this.readCount = readCount;
    }

    public long getChapterId() {
        return chapterId;
    }

    public int getReadCount() {
        return readCount;
    }
}
