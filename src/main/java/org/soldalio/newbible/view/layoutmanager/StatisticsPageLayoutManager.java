/*
 * A vertical LinearLayoutManager with the default settings and no added behaviour.
 */
package org.soldalio.newbible.view.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StatisticsPageLayoutManager extends LinearLayoutManager {

    public StatisticsPageLayoutManager(Context context) {
        super(context);
    }
}
