package org.soldalio.newbible.adapter.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.soldalio.newbible.fragment.StatisticsPageFragment;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class StatisticsPageFragmentAdapter extends FragmentPagerAdapter {

    private static final int[] TITLES = {R.string.statistics_list_all_books,
            R.string.statistics_list_old_testament, R.string.statistics_list_new_testament};

    private final Context context;

    public StatisticsPageFragmentAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        StatisticsPageFragment fragment = new StatisticsPageFragment();
        fragment.setChapterMode(position);
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
