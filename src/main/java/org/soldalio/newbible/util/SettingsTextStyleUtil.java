/*
 * Styles settings-screen text with the stored font typeface and the day or night settings text
 * colour; the varargs form does the same for each given view and does nothing when given none.
 */
package org.soldalio.newbible.util;

import android.widget.TextView;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class SettingsTextStyleUtil {

    public static void prepareSettingsTextColor(TextView textView) {
        textView.setTypeface(Settings.getInstance().getFontTypeface().getTypeface());
        ColorUtil.getInstance().setTextColor(textView,
                Settings.getInstance().isDayMode() ? R.color.settings_text : R.color.settings_text_n);
    }

    public static void prepareSettingsTextViewsColor(TextView... textViews) {
        for (TextView textView : textViews) {
            prepareSettingsTextColor(textView);
        }
    }
}
