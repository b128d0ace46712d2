/*
 * Reads a list of verse texts aloud with the platform text-to-speech engine. The constructor
 * starts the engine asynchronously, and onInit records whether it is ready. speak queues every
 * text in order once the engine is ready and accepts the chosen language. shutdown releases the
 * engine.
 */
package org.soldalio.newbible.sound;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.List;

import org.soldalio.newbible.dao.model.Text;
import org.soldalio.newbible.dialog.SoundPlayErrorDialog;
import org.soldalio.newbible.dialog.WaitAudioDialog;
import org.soldalio.newbible.util.Settings;

/** Text-to-speech; WaitAudioDialog shows until the engine is ready with the language. */
public class ChapterSpeaker extends UtteranceProgressListener implements TextToSpeech.OnInitListener {

    private final Activity activity;
    private final List<Text> texts;
    private final TextToSpeech textToSpeech;
    private boolean ready;

    public ChapterSpeaker(Activity activity, List<Text> texts) {
        this.activity = activity;
        this.texts = texts;
        textToSpeech = new TextToSpeech(activity, this);
        textToSpeech.setOnUtteranceProgressListener(this);
    }

    @Override
    public void onInit(int status) {
        // Any status other than SUCCESS leaves ready false, so speak keeps showing the wait
        // dialog.
        ready = status == TextToSpeech.SUCCESS;
    }

    public void speak() {
        // setLanguage returns negative codes for missing data or an unsupported language, and both
        // fall below LANG_AVAILABLE.
        if (!ready || textToSpeech.setLanguage(Settings.getInstance().getSoundLanguage().getLocale())
                < TextToSpeech.LANG_AVAILABLE) {
            WaitAudioDialog.show(activity);
            return;
        }
        for (int i = 0; i < texts.size(); i++) {
            // The first text flushes anything queued earlier and the rest are appended. Each
            // text's list index is its utterance id.
            textToSpeech.speak(texts.get(i).getText(), i == 0 ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD,
                    null, String.valueOf(i));
        }
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
    }

    @Override
    public void onError(String utteranceId) {
        // Runs on a TTS thread. stop drops the remaining utterances, and the error dialog is
        // posted to the UI thread.
        textToSpeech.stop();
        activity.runOnUiThread(() -> SoundPlayErrorDialog.show(activity));
    }

    public void shutdown() {
        textToSpeech.shutdown();
    }
}
