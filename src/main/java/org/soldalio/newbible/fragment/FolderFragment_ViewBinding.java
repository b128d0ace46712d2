/*
 * Binds FolderFragment's app bar, local toolbar, tab layout, pager and shadow view from the
 * inflated layout by id. The required lookups fail at bind time if an id is absent.
 */
package org.soldalio.newbible.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class FolderFragment_ViewBinding implements Unbinder {
  public FolderFragment_ViewBinding(FolderFragment target, View source) {
    target.appBarLayout = Utils.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.localToolbar = Utils.findRequiredViewAsType(source, R.id.localToolbar, "field 'localToolbar'", Toolbar.class);
    target.pagerTabs = Utils.findRequiredViewAsType(source, R.id.pagerTabs, "field 'pagerTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
  }

  /**
   * Nothing is released on unbind; the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
