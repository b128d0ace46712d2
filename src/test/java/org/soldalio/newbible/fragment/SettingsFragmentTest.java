/*
 * Two checks of settings. Choices made in the settings list change the reader and survive
 * reopening, and the play menu item waits for both the speech engine and the language before
 * speaking. click opens list items by adapter position and select picks spinner entries, and both
 * idle the activity afterwards.
 */
package org.soldalio.newbible.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.soldalio.newbible.AppTest;
import org.soldalio.newbible.activity.MainActivity;
import pl.mobilebible.tagalogbibleangbiblia.R;

public class SettingsFragmentTest extends AppTest {

    private MainActivity a;

    @Test
    public void choicesApplyAndPersist() {
        a = openScreen(R.id.settingsItem);
        idle(a);
        click(0);
        select(R.id.fontSpinner, 1);
        click(2);
        a.findViewById(R.id.nightModeSwitch).performClick();
        idle(a);
        click(4);
        select(R.id.languageSpinner, 1);
        a.findViewById(R.id.ttsSettingsView).performClick();
        // The text-to-speech item opens the system TTS settings screen.
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());

        a.onBackPressed();
        idle(a);
        // The font choice at position 1 shows in the reader as serif.
        assertEquals(Typeface.SERIF, ((TextView) a.findViewById(R.id.textTextView)).getTypeface());
        Bundle args = new Bundle();
        args.putBoolean("scrollToSoundSettings", true);
        // When opened with the sound settings flag, the font spinner isn't shown.
        a.openFragment(SettingsFragment.class, args);
        idle(a);
        assertNull(a.findViewById(R.id.fontSpinner));
        TextView example = a.findViewById(R.id.exampleTextView);
        // The example text takes the night mode color set by the switch above.
        assertEquals(a.getColor(R.color.settings_text_n), example.getCurrentTextColor());
        assertEquals(a.getString(R.string.settings_example, "English (United States)"), example.getText().toString());
        // Saving state on a fragment that was never attached must not throw.
        new SettingsFragment().onSaveInstanceState(new Bundle());
    }

    @Test
    public void playWaitsForEngineAndLanguage() {
        a = launch();
        String wait = a.getString(R.string.wait_audio_message);
        // Before the engine reports init, play shows the wait message.
        assertEquals(wait, play());
        ShadowTextToSpeech tts = Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Init alone isn't enough while the language is unavailable.
        assertEquals(wait, play());

        ShadowTextToSpeech.addLanguageAvailability(new Locale("fil", "PH"));
        // With fil-PH available, no dialog appears and speaking starts.
        assertEquals("", play());
        assertEquals(3, tts.getSpokenTextList().size());
        assertTrue(tts.getLastSpokenText().startsWith("At sinabi ng Dios, Magkaroon ng liwanag"));
        // An utterance error stops speech and, once the looper idles, shows the error dialog.
        tts.getUtteranceProgressListener().onError("0");
        assertTrue(tts.isStopped());
        idleMainLooper();
        assertEquals(a.getString(R.string.sound_play_error_message), dialogText(R.id.messageTextView));
    }

    private String play() {
        // Cleared first, so dialog() is null unless this click showed one.
        ShadowDialog.reset();
        shadowOf(a).clickMenuItem(R.id.playItem);
        idleMainLooper();
        return dialog() == null ? "" : dialogText(R.id.messageTextView);
    }

    private void select(int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        idle(a);
    }

    private void click(int position) {
        ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(a);
    }
}
