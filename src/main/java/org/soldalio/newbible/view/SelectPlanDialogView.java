/*
 * A number picker over the values 1 to dayCount, each of which can show a text label in place of
 * its number.
 */
package org.soldalio.newbible.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class SelectPlanDialogView extends NumberPicker {

    public SelectPlanDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int dayCount) {
        setMinValue(1);
        setMaxValue(dayCount);
    }

    public void setModels(List<String> days) {
        // NumberPicker needs at least as many labels as values in its range, so the list must hold
        // dayCount entries; value 1 shows the first label.
        setDisplayedValues(days.toArray(new String[0]));
    }
}
