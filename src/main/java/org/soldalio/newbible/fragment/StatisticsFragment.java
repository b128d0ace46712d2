/*
 * Sets up the statistics screen by hiding the shared toolbar and binding its own local toolbar in
 * overlap mode. It also colours the tabs and the header for day or night mode. After a short delay
 * it attaches a pager of statistics pages to the tabs, but only while the fragment is still
 * attached.
 */
package org.soldalio.newbible.fragment;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import org.soldalio.newbible.adapter.pager.StatisticsPageFragmentAdapter;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class StatisticsFragment extends BaseFragment {

	@BindView(R.id.localToolbar)
	Toolbar    localToolbar;
	@BindView(R.id.pagerTabs)
	TabLayout  pagerTabs;
	@BindView(R.id.viewPager)
	ViewPager  viewPager;
	@BindView(R.id.headerContainer)
	View       headerContainer;

	@Override
	protected void initActions() {
		mToolbar.setVisibility(View.GONE);
		// Inactive tabs always use one fixed colour, and only the selected tab's colour follows
		// the day or night setting.
		pagerTabs.setTabTextColors(ContextCompat.getColor(getLifecycleActivity(), R.color.statistics_tab_inactive),
				ContextCompat.getColor(getLifecycleActivity(),
						Settings.getInstance().isDayMode() ?
							R.color.toolbar_icon_color : R.color.toolbar_icon_color_n));
		setToolbarShadowVisibility(false);
		localToolbar.setTitle(R.string.statistics_title);
		mNavigationHandler.setToolbarMode(NavigationHandler.ToolbarMode.OVERLAP);
		mNavigationHandler.bindCustomToolbar(localToolbar);
		updateToolbarState(localToolbar);
		headerContainer.setBackgroundResource(settings.isDayMode() ? R.drawable.toolbar_background : R.color.toolbar_color_n);

		// If the fragment is no longer attached, no pager is set up.
		if(!isAdded()) return;

		// The pager is built 300 ms later on this thread's handler; initAdapter checks for the
		// activity again because the fragment may have been detached during the delay.
		new Handler().postDelayed(this::initAdapter, 300);
	}

	private void initAdapter() {
		if(getLifecycleActivity() == null) return;
		try {
			StatisticsPageFragmentAdapter adapter = new StatisticsPageFragmentAdapter(getChildFragmentManager(), getContext());
	        viewPager.setAdapter(adapter);
	        // Keeps up to two pages on each side of the current one alive instead of recreating
	        // them when swiping.
	        viewPager.setOffscreenPageLimit(2);
	        pagerTabs.setupWithViewPager(viewPager);
		} catch(Exception ignore) {}
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.fragment_statistics;
	}

}
