package org.soldalio.newbible.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.shadows.*;
import org.soldalio.newbible.AppTest;
import org.soldalio.newbible.activity.MainActivity;
import pl.mobilebible.tagalogbibleangbiblia.R;

public class SettingsFragmentTest extends AppTest {

    private MainActivity a;

    @Test
    public void choicesApplyAndPersist() {
        a = openScreen(R.id.settingsItem);
        idle();
        click(0);
        select(R.id.fontSpinner, 1);
        click(2);
        a.findViewById(R.id.nightModeSwitch).performClick();
        idle();
        click(4);
        select(R.id.languageSpinner, 1);
        a.findViewById(R.id.ttsSettingsView).performClick();
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());

        a.onBackPressed();
        idle();
        assertEquals(Typeface.SERIF, ((TextView) a.findViewById(R.id.textTextView)).getTypeface());
        Bundle args = new Bundle();
        args.putBoolean("scrollToSoundSettings", true);
        a.openFragment(SettingsFragment.class, args);
        idle();
        assertNull(a.findViewById(R.id.fontSpinner));
        TextView example = a.findViewById(R.id.exampleTextView);
        assertEquals(a.getColor(R.color.settings_text_n), example.getCurrentTextColor());
        assertEquals(a.getString(R.string.settings_example, "English (United States)"), example.getText().toString());
    }

    @Test
    public void playWaitsForEngineAndLanguage() {
        a = launch();
        String wait = a.getString(R.string.wait_audio_message);
        assertEquals(wait, play());
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(wait, play());

        ShadowTextToSpeech.addLanguageAvailability(new Locale("fil", "PH"));
        assertEquals("", play());
        assertEquals(3, tts.getSpokenTextList().size());
        assertEquals("At sinabi ng Dios, Magkaroon ng liwanag: at nagkaroon ng liwanag.", tts.getLastSpokenText());
        tts.getUtteranceProgressListener().onError("0");
        assertTrue(tts.isStopped());
        assertEquals(a.getString(R.string.sound_play_error_message), message());
    }

    private String play() {
        ShadowDialog.reset();
        shadowOf(a).clickMenuItem(R.id.playItem);
        return message();
    }

    private String message() {
        idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : text(d.getWindow().getDecorView(), R.id.messageTextView);
    }

    private void select(int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        idle();
    }

    private void click(int position) {
        ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private void idle() {
        for (int i = 0; i < 2; i++) {
            idleMainLooper();
            View list = a.findViewById(R.id.recyclerView);
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
        }
    }
}
