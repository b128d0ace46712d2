package org.soldalio.newbible.model;

/**
 * All books of a statistics page, its header row.
 */
public class StatisticsHeaderModel extends StatisticsChapterModel {

    public StatisticsHeaderModel(String title, int pageCount) {
        super(0, title, pageCount);
    }

    public double getPercentCount() {
        return Math.round(getReadCount() * 1000.0 / getPageCount()) / 10.0;
    }
}
