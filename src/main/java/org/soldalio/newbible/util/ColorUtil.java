/*
 * Applies colour resources to views, picking day or night colours from Settings.isDayMode for
 * search views, floating action buttons, text trees and dialog themes. A lazily created shared
 * instance resolves each resource ID through ContextCompat and hands the ARGB value to the view,
 * and the static helpers reuse that instance. Each mode-dependent method needs Settings.init to
 * have run first, because Settings.getInstance returns null before that.
 */
package org.soldalio.newbible.util;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.soldalio.newbible.BaseApplication;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class ColorUtil {

    private static ColorUtil instance;

    public static synchronized ColorUtil getInstance() {
        if (instance == null) {
            instance = new ColorUtil();
        }
        return instance;
    }

    public void setTextColor(TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }

    /**
     * ImageView.setColorFilter(int) tints in SRC_ATOP mode, unlike the SRC_IN used by the Drawable
     * overload below.
     */
    public void setColorState(ImageView imageView, int colorRes) {
        imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), colorRes));
    }

    public void setColorState(Drawable drawable, int colorRes) {
        // A Drawable has no Context, so the application context resolves the colour; SRC_IN keeps
        // the drawable's alpha shape and replaces all of its colour.
        drawable.setColorFilter(ContextCompat.getColor(BaseApplication.getContext(), colorRes), PorterDuff.Mode.SRC_IN);
    }

    public void prepareIconMode(SearchView searchView) {
        if (searchView != null) {
            int colorRes = Settings.getInstance().isDayMode() ? R.color.white : R.color.toolbar_icon_color_n;
            setColorState((ImageView) searchView.findViewById(androidx.appcompat.R.id.search_button), colorRes);
            prepareTextMode(searchView, colorRes);
        }
    }

    /**
     * Walks the tree depth-first: TextViews (EditText included) take the colour, groups recurse
     * into each child, and any other view is left unchanged.
     */
    public void prepareTextMode(View view, int colorRes) {
        if (view instanceof TextView) {
            setTextColor((TextView) view, colorRes);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                prepareTextMode(group.getChildAt(i), colorRes);
            }
        }
    }

    public void prepareFABTint(FloatingActionButton button) {
        button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(button.getContext(),
                Settings.getInstance().isDayMode() ? R.color.colorPrimary : R.color.toolbar_color_n)));
    }

    /**
     * Unlike prepareIconMode, day mode here uses colorPrimary instead of white.
     */
    public static void prepareIconModeColor(View view) {
        getInstance().prepareTextMode(view,
                Settings.getInstance().isDayMode() ? R.color.colorPrimary : R.color.toolbar_icon_color_n);
    }

    public static int getDialogThemeResId() {
        return Settings.getInstance().isDayMode() ? R.style.DialogTheme : R.style.DialogTheme_Night;
    }

    public static int getDialogPageThemeResId() {
        return getDialogThemeResId();
    }
}
