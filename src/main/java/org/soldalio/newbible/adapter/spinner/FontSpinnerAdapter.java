/*
 * Lists every FontTypeface constant in a spinner, in declaration order, and shows each as a
 * localized name. Instances come only from create, which passes the full enum, so a position is
 * the constant's ordinal.
 */
package org.soldalio.newbible.adapter.spinner;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.Arrays;

import org.soldalio.newbible.model.FontTypeface;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class FontSpinnerAdapter extends BaseSpinnerAdapter<FontTypeface> {

    private FontSpinnerAdapter(Context context, FontTypeface[] fonts) {
        super(context, Arrays.asList(fonts));
    }

    /**
     * Positions follow FontTypeface.values() order, so position 0 is the first declared constant.
     */
    public static FontSpinnerAdapter create(Context context) {
        return new FontSpinnerAdapter(context, FontTypeface.values());
    }

    @Override
    protected void onBindView(int position, View view) {
        TextView tv = view.findViewById(R.id.titleTextView);

        tv.setText(getTitleResId(getItem(position)));
    }

    @Override
    protected void onBindDropDownView(int position, View view) {
        TextView tv = view.findViewById(R.id.titleTextView);

        tv.setText(getTitleResId(getItem(position)));
    }

    /**
     * MONOSPACE and SERIF have their own labels. Any other constant, including one with no case
     * here, is labeled sans.
     */
    @StringRes
    private int getTitleResId(FontTypeface ft) {
        int id = 0;
        switch (ft) {
            case MONOSPACE:
                id = R.string.settings_font_monospace;
                break;
            case SERIF:
                id = R.string.settings_font_serif;
                break;
            default:
                id = R.string.settings_font_sans;
                break;
        }
        return id;
    }
}
