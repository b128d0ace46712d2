/*
 * Three plan color constants share one text color lookup, which ignores the constant and picks a
 * resource color from the global day-mode setting.
 */
package org.soldalio.newbible.model;

import android.content.Context;

import androidx.core.content.ContextCompat;

import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public enum PlanModeColor {
    COLOR_1,
    COLOR_2,
    COLOR_3;

    public int getModeTextColor(Context context) {
        return ContextCompat.getColor(context, Settings.getInstance().isDayMode()
                ? R.color.daily_reading_mode_label
                : R.color.toolbar_color_n);
    }
}
