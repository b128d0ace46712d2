/*
 * Shows the settings screen, which is a list of expandable setting sections above a live preview
 * panel that updates as settings change. onCreate keeps the saved bundle and the saved scroll
 * state of the list. initActions builds the preview holder, the list and its adapter, and routes
 * the adapter's change callbacks to the preview. It then restores scroll and expansion state and,
 * if asked, expands and scrolls to the sound section. onSaveInstanceState writes both pieces of
 * state back under the keys used on restore, and onDestroy releases the preview holder.
 */
package org.soldalio.newbible.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;

import org.soldalio.newbible.adapter.holder.SettingsHolderListener;
import org.soldalio.newbible.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.newbible.adapter.recycler.SettingsExpandableAdapter;
import org.soldalio.newbible.util.AppUtil;
import org.soldalio.newbible.view.holder.SettingsExampleHolder;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class SettingsFragment extends BaseFragment {

    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.exampleRelativeLayout)
    RelativeLayout exampleRelativeLayout;
    @BindView(R.id.settingsView)
    RelativeLayout settingsView;
    @BindView(R.id.recyclerView)
    RecyclerView   recyclerView;

    /**
     * Kept as a field so onSaveInstanceState can read the list's scroll state from the same
     * instance the list uses.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Scroll state read in onCreate; it is applied only in initActions, after the adapter has been
     * attached.
     */
    private Parcelable          layoutManagerState;
    /**
     * Kept from onCreate because the adapter's expansion state can only be restored once
     * initActions has created the adapter.
     */
    private Bundle              savedInstanceState;

    private SettingsExampleHolder    settingsExampleHolder;
    private SettingsExpandableAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        if (savedInstanceState != null) {
            layoutManagerState = savedInstanceState.getParcelable("layoutManagerStateSettings");
        }
    }

    @Override
    protected void initActions() {
        mToolbar.setTitle(R.string.settings_title);
        divider.setBackgroundResource(settings.isDayMode() ?
                R.color.content_divider : R.color.divider_n);
        // Missing arguments and a missing flag both mean no scroll to the sound section.
        boolean scrollToSound =
                getArguments() != null && getArguments().getBoolean("scrollToSoundSettings", false);

        // The panel is inflated without attaching, added to the container explicitly, and only
        // then is the holder built from that container, so the holder sees a container that
        // already holds the panel.
        View view = LayoutInflater.from(getLifecycleActivity())
                .inflate(R.layout.panel_settings_example, exampleRelativeLayout, false);
        exampleRelativeLayout.addView(view);
        settingsExampleHolder = new SettingsExampleHolder(exampleRelativeLayout);


        layoutManager = new LinearLayoutManager(getLifecycleActivity());
        recyclerView.setLayoutManager(layoutManager);
        BaseRecyclerViewAdapter.addTopSpaceDecoration(recyclerView,
                getDimenPixelSize(R.dimen.indent_large));
        BaseRecyclerViewAdapter.addBottomSpaceDecoration(recyclerView,
                getDimenPixelSize(R.dimen.indent_large));
        // Change callbacks from setting rows are forwarded to the preview holder; the overload
        // taking isDay passes the day or night choice to it.
        adapter = SettingsExpandableAdapter.create(new SettingsHolderListener() {
            @Override
            public void onSettingsChange() {
                settingsExampleHolder.onSettingsChange();
            }

            @Override
            public void onSettingsChange(boolean isDay) {
                settingsExampleHolder.onSettingsChange(isDay);
            }

            @Override
            public void onTtsDeviceSettingsViewClick() {
                AppUtil.onOpenTTSDeviceSettingsScreen(getLifecycleActivity());
            }
        });

        // Only collapsing is acted on: when the colour section collapses, the preview is reset to
        // the current day or night mode.
        adapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int position) {

            }

            @Override
            public void onParentCollapsed(int position) {
                if (adapter.isColorSection(position)) {
                    settingsExampleHolder.onSettingsChange(settings.isDayMode());
                }
            }
        });

        // Restoration happens after setAdapter so that the scroll position and the expanded
        // sections apply to a list that already has its adapter.
        recyclerView.setAdapter(adapter);
        if (layoutManagerState != null) {
            layoutManager.onRestoreInstanceState(layoutManagerState);
        }
        if(savedInstanceState != null) {
            adapter.onRestoreInstanceState(savedInstanceState);
        }
        // Runs after the restore steps, so a request to show sound settings overrides the restored
        // scroll position.
        scrollToSoundSettings(scrollToSound);
    }

    /**
     * Does nothing unless asked to, or when the adapter returns a negative sound position.
     */
    private void scrollToSoundSettings(boolean scrollToSoundSettings) {
        if (!scrollToSoundSettings) {
            return;
        }
        int position = adapter.getSoundPosition();
        if (position < 0) {
            return;
        }

        // The section is expanded before scrolling so its child rows are already in the list when
        // the scroll happens.
        adapter.expandParent(position);
        recyclerView.scrollToPosition(position);
    }




    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null bundle is replaced with a new one so the put calls below never run on null.
        if (outState == null) {
            outState = new Bundle();
        }
        super.onSaveInstanceState(outState);
        // The adapter and layout manager are null if the view was never set up, so their state is
        // saved only when they exist.
        if (adapter != null) {
            outState.putParcelable("layoutManagerStateSettings", layoutManager.onSaveInstanceState());
            adapter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        // The holder is created only in initActions, so it is null if the view was never set up.
        if (settingsExampleHolder != null) {
            settingsExampleHolder.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getFragmentTheme() {
        return R.style.SettingsFragment;
    }



    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_settings;
    }

}
