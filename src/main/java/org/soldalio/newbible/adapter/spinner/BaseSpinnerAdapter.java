/*
 * Gives spinner adapters one rendering path: each getView or getDropDownView call inflates a fresh
 * row from a fixed layout and hands it to the subclass's onBindView or onBindDropDownView hook to
 * fill. Only the closed view is then recolored for day or night mode. Subclasses supply just the
 * binding, and the layouts are set once at construction.
 */
package org.soldalio.newbible.adapter.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import java.util.List;

import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public abstract class BaseSpinnerAdapter<T> extends ArrayAdapter<T> {

    /**
     * Layout for the closed spinner view. It is also passed to ArrayAdapter, whose own getView is
     * overridden here.
     */
    private int resource;
    private int dropDownResource;

    public BaseSpinnerAdapter(Context context, List<T> list) {
        super(context, R.layout.item_spinner_view, list);
        resource = R.layout.item_spinner_view;
        dropDownResource = R.layout.item_spinner_drop_down_view;
    }

    /**
     * Only the closed-view layout can be swapped; the drop-down layout stays the shared default.
     */
    public BaseSpinnerAdapter(Context context, List<T> list, int resId) {
        super(context, resId, list);
        resource = resId;
        dropDownResource = R.layout.item_spinner_drop_down_view;
    }

    protected abstract void onBindView(int position, View view);

    protected abstract void onBindDropDownView(int position, View view);

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // convertView is ignored, so a new view is inflated on every call and never recycled.
        View view = inflater.inflate(resource, parent, false);
        onBindView(position, view);
        // Day mode picks the spinner color and night mode its _n variant; drop-down rows get no
        // such recoloring.
        int colorRes = Settings.getInstance().isDayMode() ? R.color.page_action_panel_spinner : R.color.page_action_panel_spinner_n;
        ColorUtil.getInstance().prepareTextMode(view, colorRes);
        return view;
    }

    @NonNull
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(dropDownResource, parent, false);
        onBindDropDownView(position, view);
        return view;
    }
}
