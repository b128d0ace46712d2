/*
 * Reads the modes of a reading plan with their day counts, lists a mode's days as display lines,
 * and stores the day a mode starts from.
 */
package org.soldalio.newbible.service.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.newbible.model.PlanMode;

public class PlanDBService {

    private SQLiteDatabase getDatabase() {
        return DaoServiceFactory.getInstance().getDatabase();
    }

    public List<PlanMode> readPlanModes(long planId) {
        List<PlanMode> modes = new ArrayList<>();
        // The inner join drops modes that have no plan_day rows. COUNT(d.day) gives each mode's
        // number of days.
        try (Cursor cursor = getDatabase().rawQuery("SELECT m.id, m.title, COUNT(d.day), m.start_day"
                        + " FROM plan_mode m JOIN plan_day d ON d.mode_id = m.id WHERE m.plan_id = ?"
                        + " GROUP BY m.id ORDER BY m.id",
                new String[]{String.valueOf(planId)})) {
            while (cursor.moveToNext()) {
                modes.add(new PlanMode(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3)));
            }
        }
        return modes;
    }

    public Observable<List<String>> getDaysStartPlanObservable(long planId, long modeId) {
        // fromCallable defers the query until subscription, runs it on the subscribing scheduler,
        // and queries again for each subscription.
        return Observable.fromCallable(() -> {
            List<String> days = new ArrayList<>();
            // Each line is built from day, period, chapter title and page, so day 3 and page 5
            // give "3. " + title + " 5".
            try (Cursor cursor = getDatabase().rawQuery("SELECT d.day || '. ' || c.title || ' ' || d.page FROM plan_day d"
                            + " JOIN plan_mode m ON m.id = d.mode_id JOIN chapter c ON c.id = d.chapter_id"
                            + " WHERE m.plan_id = ? AND d.mode_id = ? ORDER BY d.day",
                    new String[]{String.valueOf(planId), String.valueOf(modeId)})) {
                while (cursor.moveToNext()) {
                    days.add(cursor.getString(0));
                }
            }
            return days;
        });
    }

    public void saveStartDay(long modeId, int day) {
        // Overwrites start_day. An unknown mode id updates nothing.
        getDatabase().execSQL("UPDATE plan_mode SET start_day = ? WHERE id = ?", new Object[]{day, modeId});
    }
}
