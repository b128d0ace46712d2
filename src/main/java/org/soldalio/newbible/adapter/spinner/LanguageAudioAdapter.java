/*
 * Fills a spinner with the audio language list from SoundLanguageService and shows each language's
 * name. It also finds the position of the saved sound language so the spinner can preselect it.
 */
package org.soldalio.newbible.adapter.spinner;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.soldalio.newbible.sound.model.LanguageModel;
import org.soldalio.newbible.sound.util.SoundLanguageService;
import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class LanguageAudioAdapter extends BaseSpinnerAdapter<LanguageModel> {


    private LanguageAudioAdapter(Context context, List<LanguageModel> list) {
        super(context, list);
    }

    public static LanguageAudioAdapter getModeAdapter(Context context) {
        return new LanguageAudioAdapter(context, SoundLanguageService.getInstance().getLanguageModelList());
    }

    /**
     * An out-of-range position or a null item yields an empty string, so binding never fails on a
     * bad index or missing entry.
     */
    private String getViewText(int position) {
        if(position < 0 || position >= getCount()) {
            return "";
        }
        return getItem(position) == null ?
                "" :
                getItem(position).getName();
    }

    @Override
    protected void onBindView(int position, View view) {
        TextView titleTextView = view.findViewById(R.id.titleTextView);
        titleTextView.setText(getViewText(position));
    }

    @Override
    protected void onBindDropDownView(int position, View view) {
        TextView titleTextView = view.findViewById(R.id.titleTextView);
        titleTextView.setText(getViewText(position));
    }

    /**
     * Walks the service's current list, not the adapter's own items, counting positions. With no
     * saved language it returns 0 at once; otherwise it returns the first index whose id matches.
     * With no match the result is the list size, one past the last index, e.g. 3 for a three-item
     * list.
     */
    public int getSettingsPosition() {
        int position = 0;
        for(LanguageModel language :  SoundLanguageService.getInstance().getLanguageModelList()) {
            if(Settings.getInstance().getSoundLanguage() == null || language.getId().equals(Settings.getInstance().getSoundLanguage().getId())) {
                return position;
            }
            position++;
        }
        return position;
    }
}
