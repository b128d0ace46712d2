/*
 * Immutable description of one reading-plan mode: its id, title, number of days and start day.
 * ReadingPlansFragment saves a new start day by this id.
 */
package org.soldalio.newbible.model;

public class PlanMode {

    private final long id;
    private final String title;
    private final int dayCount;
    private final int startDay;

    public PlanMode(long id, String title, int dayCount, int startDay) {
        this.id = id;
        this.title = title;
        this.dayCount = dayCount;
        this.startDay = startDay;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getDayCount() {
        return dayCount;
    }

    public int getStartDay() {
        return startDay;
    }
}
