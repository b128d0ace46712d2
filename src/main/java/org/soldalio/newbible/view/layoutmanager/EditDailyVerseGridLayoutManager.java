/*
 * A grid that mixes full-width items with single-column ones.
 */
package org.soldalio.newbible.view.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class EditDailyVerseGridLayoutManager extends GridLayoutManager {

    public EditDailyVerseGridLayoutManager(Context context, int spanCount, int pairedRows) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Item 0 and every item after the first pairedRows × spanCount are full width.
                // With spanCount 2 and pairedRows 3, item 0 is full width, items 1 to 6 form three
                // rows of two, and item 7 onward is full width.
                return position > 0 && position <= pairedRows * spanCount ? 1 : spanCount;
            }
        });
    }
}
