package org.soldalio.newbible.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.soldalio.newbible.activity.MainActivity;

import pl.mobilebible.tagalogbibleangbiblia.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private MainActivity app;

    @Test
    public void choicesChangeTheExampleAndTheReaderAndPersist() {
        app = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clickMenuItem(R.id.settingsItem);
        idle();
        click(0);
        select(R.id.fontSpinner, 1);
        click(2);
        app.findViewById(R.id.nightModeSwitch).performClick();
        idle();
        click(4);
        select(R.id.languageSpinner, 1);
        app.findViewById(R.id.ttsSettingsView).performClick();
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        app.onBackPressed();
        idle();
        assertEquals(Typeface.SERIF, ((TextView) app.findViewById(R.id.textTextView)).getTypeface());
        Bundle arguments = new Bundle();
        arguments.putBoolean("scrollToSoundSettings", true);
        app.openFragment(SettingsFragment.class, arguments);
        idle();
        assertNull(app.findViewById(R.id.fontSpinner));
        assertEquals(1, ((Spinner) app.findViewById(R.id.languageSpinner)).getSelectedItemPosition());
        TextView example = app.findViewById(R.id.exampleTextView);
        assertEquals(Typeface.SERIF, example.getTypeface());
        assertEquals(app.getColor(R.color.settings_text_n), example.getCurrentTextColor());
        assertEquals(app.getString(R.string.settings_example, "English (United States)"), example.getText().toString());
    }

    @Test
    public void playWaitsForTheEngineAndItsLanguageThenSpeaksTheChapter() {
        app = Robolectric.buildActivity(MainActivity.class).setup().get();
        String wait = app.getString(R.string.wait_audio_message);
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
        assertEquals(app.getString(R.string.sound_play_error_message), dialogMessage());
    }

    private String play() {
        ShadowDialog.reset();
        shadowOf(app).clickMenuItem(R.id.playItem);
        return dialogMessage();
    }

    private String dialogMessage() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : ((TextView) dialog.findViewById(R.id.messageTextView)).getText().toString();
    }

    private void select(int spinnerId, int position) {
        ((Spinner) app.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    private void click(int position) {
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private RecyclerView list() {
        return app.findViewById(R.id.recyclerView);
    }

    private void idle() {
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list().measure(0, 0);
            list().layout(0, 0, 480, 2000);
        }
    }
}
