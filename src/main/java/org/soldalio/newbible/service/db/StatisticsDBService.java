/*
 * Counts pages and reading marks per chapter and totals both into a header, all as RxJava
 * observables. readHeaderObservable builds on readChaptersObservable and gets its read count by
 * subscribing to getStatisticsObservable synchronously.
 */
package org.soldalio.newbible.service.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.soldalio.newbible.BaseApplication;
import org.soldalio.newbible.model.StatisticsChapterModel;
import org.soldalio.newbible.model.StatisticsCountModel;
import org.soldalio.newbible.model.StatisticsHeaderModel;

import pl.mobilebible.tagalogbibleangbiblia.R;

/** Reading marks by mode: 0 all books, 1 old, 2 new testament. */
public class StatisticsDBService {

    public Observable<List<StatisticsChapterModel>> readChaptersObservable(int mode) {
        return Observable.fromCallable(() -> {
            List<StatisticsChapterModel> models = new ArrayList<>();
            // query binds mode as text, so ?1 = '0' compares strings, while c.mode = ?1 lets the
            // column convert the value. Mode 1 therefore keeps chapters whose mode is 1, and mode
            // 0 keeps all chapters. COUNT(DISTINCT t.page) is each chapter's page count.
            try (Cursor cursor = query("SELECT c.id, c.title, COUNT(DISTINCT t.page) FROM chapter c"
                    + " JOIN text t ON t.chapter_id = c.id WHERE c.mode = ?1 OR ?1 = '0'"
                    + " GROUP BY c.id ORDER BY c.id", mode)) {
                while (cursor.moveToNext()) {
                    models.add(new StatisticsChapterModel(cursor.getLong(0), cursor.getString(1), cursor.getInt(2)));
                }
            }
            return models;
        });
    }

    public Observable<StatisticsHeaderModel> readHeaderObservable(int mode) {
        return readChaptersObservable(mode).map(models -> {
            int pageCount = 0;
            for (StatisticsChapterModel model : models) {
                pageCount += model.getPageCount();
            }
            StatisticsHeaderModel header = new StatisticsHeaderModel(
                    BaseApplication.getContext().getString(R.string.statistics_read_chapters), pageCount);
            // blockingGet waits on the current thread while one COUNT query runs per chapter, then
            // sums the counts. With no chapters the sum stays 0.
            header.setReadCount(getStatisticsObservable(models)
                    .reduce(0, (sum, count) -> sum + count.getReadCount()).blockingGet());
            return header;
        });
    }

    public Observable<StatisticsCountModel> getStatisticsObservable(List<StatisticsChapterModel> models) {
        return Observable.fromIterable(models).map(model -> {
            // COUNT(*) always yields one row, so moveToFirst needs no check. A chapter with no
            // marks gives 0.
            try (Cursor cursor = query("SELECT COUNT(*) FROM reading_mark WHERE chapter_id = ?", model.getId())) {
                cursor.moveToFirst();
                return new StatisticsCountModel(model.getId(), cursor.getInt(0));
            }
        });
    }

    private static Cursor query(String sql, Object arg) {
        // String concatenation turns any argument, including null, into its string form for
        // binding.
        return DaoServiceFactory.getInstance().getDatabase().rawQuery(sql, new String[]{"" + arg});
    }
}
