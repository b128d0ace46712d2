/*
 * Assigns the statistics page fragment's list, two text fields and two circular progress views by
 * id from the inflated layout. findRequiredViewAsType throws when an id is missing or the view has
 * a different class. This means a layout without the foreground or background chart fails at
 * binding time rather than later in prepareChart.
 */
package org.soldalio.newbible.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.newbible.view.CircleProgressView;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class StatisticsPageFragment_ViewBinding implements Unbinder {
	public StatisticsPageFragment_ViewBinding(StatisticsPageFragment target, View source) {
		target.recyclerView = Utils.findRequiredViewAsType(source, 
      R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

		target.headerPercentTextView = Utils.findRequiredViewAsType(source, 
      R.id.headerPercentTextView, "field 'headerPercentTextView'", TextView.class);

		target.pageNameTextView = Utils.findRequiredViewAsType(source, 
      R.id.pageNameTextView, "field 'pageNameTextView'", TextView.class);

		target.circleProgressView = Utils.findRequiredViewAsType(source, 
      R.id.circleProgressView, "field 'circleProgressView'", CircleProgressView.class);

		target.circleBackgroundProgressView = Utils.findRequiredViewAsType(source, 
      R.id.circleBackgroundProgressView, "field 'circleBackgroundProgressView'", CircleProgressView.class);

	}

	/**
	 * Nothing is released here, so the fragment keeps its view references after unbinding.
	 */
	public void unbind() {
	}
}
