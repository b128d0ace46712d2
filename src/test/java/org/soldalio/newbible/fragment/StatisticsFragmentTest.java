/*
 * Records reading progress by setting a reading position and opening the reader, then opens
 * statistics. It checks each of three tabs for its name, percent label, circle progress and the
 * read count in the adapter's row 1.
 */
package org.soldalio.newbible.fragment;

import android.view.*;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.soldalio.newbible.AppTest;
import org.soldalio.newbible.activity.MainActivity;
import org.soldalio.newbible.adapter.recycler.StatisticsPageAdapter;
import org.soldalio.newbible.util.Settings;
import org.soldalio.newbible.view.CircleProgressView;
import pl.mobilebible.tagalogbibleangbiblia.R;

public class StatisticsFragmentTest extends AppTest {

    @Test
    public void showsTheChaptersReadOnEachTab() throws Exception {
        MainActivity a = launch();
        Settings.getInstance().setReadingPosition(1, 2, 1);
        a.openRootFragment(PagesFragment.class, null);
        shadowOf(a).clickMenuItem(R.id.statisticsItem);
        // Eight rounds of a 50 ms sleep and a main looper idle let the statistics load finish.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(50);
            idleMainLooper(500);
        }
        ViewGroup pager = a.findViewById(R.id.viewPager);
        check(pager.getChildAt(0), "All books", "22.2%", 15.096f, 2);
        check(pager.getChildAt(1), "Old Testament", "50.0%", 34, 2);
        check(pager.getChildAt(2), "New Testament", "0.0%", 0, 0);
    }

    private static void check(View p, String tab, String percent, float progress, int read) {
        assertEquals(tab, text(p, R.id.pageNameTextView));
        assertEquals(percent, text(p, R.id.headerPercentTextView));
        // Progress is checked separately from the percent label and compared to within 0.001.
        assertEquals(progress, ((CircleProgressView) p.findViewById(R.id.circleProgressView)).getProgress(), 1e-3);
        RecyclerView list = p.findViewById(R.id.recyclerView);
        // Item 1 of each tab's adapter holds the read count.
        assertEquals(read, ((StatisticsPageAdapter) list.getAdapter()).getItem(1).getReadCount());
    }
}
