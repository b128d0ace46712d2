package org.soldalio.newbible.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.soldalio.newbible.activity.MainActivity;
import org.soldalio.newbible.adapter.recycler.StatisticsPageAdapter;
import org.soldalio.newbible.service.db.ChapterDBService;
import org.soldalio.newbible.service.db.DaoServiceFactory;
import org.soldalio.newbible.service.db.StatisticsDBService;
import org.soldalio.newbible.util.Settings;
import org.soldalio.newbible.view.CircleProgressView;

import pl.mobilebible.tagalogbibleangbiblia.R;

@RunWith(RobolectricTestRunner.class)
public class StatisticsFragmentTest {

    @Test
    public void showsTheChaptersReadOnEachTab() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settings.getInstance().setReadingPosition(1, 2, 1);
        activity.openRootFragment(PagesFragment.class, null);
        shadowOf(activity).clickMenuItem(R.id.statisticsItem);
        for (int i = 0; i < 8; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        ViewGroup pager = activity.findViewById(R.id.viewPager);
        check(pager, "All books", "22.2%", 15.096f, 2);
        check(pager, "Old Testament", "50.0%", 34, 2);
        check(pager, "New Testament", "0.0%", 0, 0);
    }

    @Test
    public void percentOfEachTestament() {
        ChapterDBService chapters = DaoServiceFactory.getInstance().getService(ChapterDBService.class);
        for (int[] mark : new int[][]{{1, 1}, {4, 5}, {4, 6}, {5, 1}, {5, 3}}) {
            chapters.addReadingMark(mark[0], mark[1]);
        }
        StatisticsDBService service = DaoServiceFactory.getInstance().getService(StatisticsDBService.class);
        for (int mode = 0; mode < 3; mode++) {
            assertEquals(new double[]{55.6, 25, 80}[mode],
                    service.readHeaderObservable(mode).blockingFirst().getPercentCount(), 0);
        }
    }

    private static void check(ViewGroup pager, String tab, String percent, float progress, int read) {
        View page = pager.getChildAt(0);
        for (int i = 0; !tab.equals(((TextView) page.findViewById(R.id.pageNameTextView)).getText()); i++) {
            page = pager.getChildAt(i);
        }
        assertEquals(percent, ((TextView) page.findViewById(R.id.headerPercentTextView)).getText());
        assertEquals(progress, ((CircleProgressView) page.findViewById(R.id.circleProgressView)).getProgress(), 1e-3);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(read, ((StatisticsPageAdapter) list.getAdapter()).getItem(1).getReadCount());
    }
}
