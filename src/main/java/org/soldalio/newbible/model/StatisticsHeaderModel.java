/*
 * A summary row with id 0 that also reports its read share as a percentage.
 */
package org.soldalio.newbible.model;

public class StatisticsHeaderModel extends StatisticsChapterModel {

    public StatisticsHeaderModel(String title, int pageCount) {
        super(0, title, pageCount);
    }

    public double getPercentCount() {
        // Gives a percentage with one decimal. For 7 read of 30, 7000 / 30 = 233.33, which rounds
        // to 233 and becomes 23.3. With 0 of 0, NaN rounds to 0, giving 0.0.
        return Math.round(getReadCount() * 1000.0 / getPageCount()) / 10.0;
    }
}
