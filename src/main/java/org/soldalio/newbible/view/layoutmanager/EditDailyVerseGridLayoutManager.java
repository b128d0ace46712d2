package org.soldalio.newbible.view.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The edit screen's grid: the header row spans the columns, then the books of the paired rows take one
 * cell each, and the longer testament's remaining books one row each.
 */
public class EditDailyVerseGridLayoutManager extends GridLayoutManager {

    public EditDailyVerseGridLayoutManager(Context context, int spanCount, int pairedRows) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position > 0 && position <= pairedRows * spanCount ? 1 : spanCount;
            }
        });
    }
}
