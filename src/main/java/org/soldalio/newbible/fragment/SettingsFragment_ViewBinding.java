/*
 * Assigns the settings fragment's four view fields by looking each one up by id in the inflated
 * layout. The ButterKnife lookup throws when an id is missing, and the typed variant also checks
 * the view's class. unbind clears nothing, so the fields still refer to their views afterwards.
 */
package org.soldalio.newbible.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class SettingsFragment_ViewBinding implements Unbinder {
	public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
		target.exampleRelativeLayout = Utils.findRequiredViewAsType(source, 
      R.id.exampleRelativeLayout, "field 'exampleRelativeLayout'", RelativeLayout.class);

		target.settingsView = Utils.findRequiredViewAsType(source, 
      R.id.settingsView, "field 'settingsView'", RelativeLayout.class);

		target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

		target.recyclerView = Utils.findRequiredViewAsType(source, 
      R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

	}

	public void unbind() {
	}
}
