/*
 * Keeps a settings preview in step with the stored settings: sample text in the chosen font that
 * names the sound language, coloured for day or night together with the screen behind it.
 */
package org.soldalio.newbible.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.soldalio.newbible.util.Settings;

import pl.mobilebible.tagalogbibleangbiblia.R;

public class SettingsExampleHolder {

    private final View screen;
    private final TextView exampleTextView;

    public SettingsExampleHolder(View view) {
        // The screen is the given view's parent, so the view must already have a parent when the
        // holder is built.
        screen = (View) view.getParent();
        exampleTextView = view.findViewById(R.id.exampleTextView);
        onSettingsChange();
    }

    public void onSettingsChange() {
        Settings settings = Settings.getInstance();
        exampleTextView.setTypeface(settings.getFontTypeface().getTypeface());
        exampleTextView.setText(screen.getContext().getString(R.string.settings_example,
                settings.getSoundLanguage().getName()));
        onSettingsChange(settings.isDayMode());
    }

    /**
     * Takes the mode as an argument, so colours can be shown for a mode other than the stored one.
     */
    public void onSettingsChange(boolean isDay) {
        screen.setBackgroundColor(ContextCompat.getColor(screen.getContext(), isDay ? R.color.page_bg : R.color.page_bg_n));
        exampleTextView.setTextColor(ContextCompat.getColor(screen.getContext(),
                isDay ? R.color.settings_text : R.color.settings_text_n));
    }

    public void onDestroy() {
    }
}
