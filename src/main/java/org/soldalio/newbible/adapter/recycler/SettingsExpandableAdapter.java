package org.soldalio.newbible.adapter.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.jakewharton.rxbinding2.widget.RxAdapterView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.soldalio.newbible.adapter.holder.SettingsHolderListener;
import org.soldalio.newbible.adapter.spinner.FontSpinnerAdapter;
import org.soldalio.newbible.adapter.spinner.LanguageAudioAdapter;
import org.soldalio.newbible.model.FontTypeface;
import org.soldalio.newbible.util.ColorUtil;
import org.soldalio.newbible.util.Settings;
import org.soldalio.newbible.util.SettingsTextStyleUtil;

import pl.mobilebible.tagalogbibleangbiblia.R;

/**
 * Three collapsible settings sections; each section is also its own single child, whose layout
 * holds that section's controls.
 */
public class SettingsExpandableAdapter extends ExpandableRecyclerAdapter<SettingsExpandableAdapter.Section,
        SettingsExpandableAdapter.Section, ParentViewHolder, ChildViewHolder> {

    enum Section implements Parent<Section> {
        TEXT(R.string.settings_section_text, R.layout.panel_settings_text),
        COLOR(R.string.settings_section_color, R.layout.panel_settings_color),
        SOUND(R.string.settings_section_sound, R.layout.panel_settings_sound);

        private final int title;
        private final int layout;

        Section(int title, int layout) {
            this.title = title;
            this.layout = layout;
        }

        @Override
        public List<Section> getChildList() {
            return Collections.singletonList(this);
        }

        @Override
        public boolean isInitiallyExpanded() {
            return false;
        }
    }

    private final SettingsHolderListener listener;
    private final Settings settings = Settings.getInstance();

    private SettingsExpandableAdapter(SettingsHolderListener listener) {
        // Parents are added in enum order, so a parent position equals the section's ordinal; the
        // methods below rely on this.
        super(Arrays.asList(Section.values()));
        this.listener = listener;
    }

    public static SettingsExpandableAdapter create(SettingsHolderListener listener) {
        return new SettingsExpandableAdapter(listener);
    }

    public boolean isColorSection(int position) {
        return position == Section.COLOR.ordinal();
    }

    public int getSoundPosition() {
        return Section.SOUND.ordinal();
    }

    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        // Each section gets its own child view type, offset by TYPE_FIRST_USER to stay clear of
        // the library's own types; e.g. SOUND at position 2 gives TYPE_FIRST_USER + 2.
        return TYPE_FIRST_USER + parentPosition;
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        return new ParentViewHolder(BaseRecyclerViewAdapter.inflate(parent, R.layout.item_settings_section));
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Reverses getChildViewType to find the section's layout.
        return new ChildViewHolder(BaseRecyclerViewAdapter.inflate(parent,
                Section.values()[viewType - TYPE_FIRST_USER].layout));
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder holder, int parentPosition, Section section) {
        ((TextView) holder.itemView).setText(section.title);
        SettingsTextStyleUtil.prepareSettingsTextColor((TextView) holder.itemView);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int parentPosition, int childPosition, Section section) {
        View view = holder.itemView;
        if (section == Section.TEXT) {
            // The TEXT panel's root view is the spinner itself.
            Spinner fontSpinner = (Spinner) view;
            fontSpinner.setAdapter(FontSpinnerAdapter.create(view.getContext()));
            // Spinner rows are taken to follow FontTypeface order, both here and when mapping the
            // pick back below.
            fontSpinner.setSelection(settings.getFontTypeface().ordinal());
            // Skipping the initial value keeps the setSelection above from counting as a user
            // change.
            RxAdapterView.itemSelections(fontSpinner).skipInitialValue().subscribe(position -> {
                settings.setFontTypeface(FontTypeface.values()[position]);
                listener.onSettingsChange();
            });
        } else if (section == Section.COLOR) {
            // The COLOR panel's root view is the switch itself.
            CompoundButton nightModeSwitch = (CompoundButton) view;
            SettingsTextStyleUtil.prepareSettingsTextColor(nightModeSwitch);
            // Checked means night, the inverse of the stored day-mode flag.
            nightModeSwitch.setChecked(!settings.isDayMode());
            nightModeSwitch.setOnCheckedChangeListener((button, night) -> {
                settings.setDayMode(!night);
                // Rebinds every section so titles and controls take the new mode's colours.
                notifyDataSetChanged();
                listener.onSettingsChange(!night);
            });
        } else {
            LanguageAudioAdapter languageAdapter = LanguageAudioAdapter.getModeAdapter(view.getContext());
            Spinner languageSpinner = view.findViewById(R.id.languageSpinner);
            languageSpinner.setAdapter(languageAdapter);
            languageSpinner.setSelection(languageAdapter.getSettingsPosition());
            RxAdapterView.itemSelections(languageSpinner).skipInitialValue().subscribe(position -> {
                settings.setSoundLanguage(languageAdapter.getItem(position));
                listener.onSettingsChange();
            });
            View ttsSettingsView = view.findViewById(R.id.ttsSettingsView);
            ColorUtil.prepareIconModeColor(ttsSettingsView);
            ttsSettingsView.setOnClickListener(v -> listener.onTtsDeviceSettingsViewClick());
        }
    }
}
