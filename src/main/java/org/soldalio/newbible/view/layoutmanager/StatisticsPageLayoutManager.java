package org.soldalio.newbible.view.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays a statistics page's rows out one below another.
 */
public class StatisticsPageLayoutManager extends LinearLayoutManager {

    public StatisticsPageLayoutManager(Context context) {
        super(context);
    }
}
