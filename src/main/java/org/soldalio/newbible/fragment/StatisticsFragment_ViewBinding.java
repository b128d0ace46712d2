/*
 * Assigns the statistics fragment's header, toolbar, tab and pager fields by id from the inflated
 * layout. Each lookup throws if the id is missing, and the typed lookups also check the view's
 * class.
 */
package org.soldalio.newbible.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
	public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
		target.headerContainer = Utils.findRequiredView(source, 
      R.id.headerContainer, "field 'headerContainer'");

		target.localToolbar = Utils.findRequiredViewAsType(source, 
      R.id.localToolbar, "field 'localToolbar'", Toolbar.class);

		target.pagerTabs = Utils.findRequiredViewAsType(source, 
      R.id.pagerTabs, "field 'pagerTabs'", TabLayout.class);

		target.viewPager = Utils.findRequiredViewAsType(source, 
      R.id.viewPager, "field 'viewPager'", ViewPager.class);

	}

	/**
	 * Nothing is released here, so the bound fields keep their views after unbinding.
	 */
	public void unbind() {
	}
}
