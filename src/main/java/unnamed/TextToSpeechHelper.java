package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;

/**
 * Speaks notification text. The engine is made on first use; text spoken before it is ready waits
 * and is spoken in order once it is.
 */
public final class TextToSpeechHelper implements TextToSpeech.OnInitListener {
    public static final TextToSpeechHelper INSTANCE = new TextToSpeechHelper();

    public TextToSpeech tts;
    public boolean ready;
    public final ArrayList<String> pending = new ArrayList<>();
    private int utterances;

    private TextToSpeechHelper() {
    }

    public synchronized void speak(Context context, String text) {
        if (ready && tts != null) {
            say(text);
            return;
        }
        pending.add(text);
        if (tts == null) {
            TextToSpeech engine = new TextToSpeech(context.getApplicationContext(), this);
            if (pending.isEmpty()) {
                // onInit already reported failure during construction and dropped the waiting text.
                engine.shutdown();
            } else {
                tts = engine;
            }
        }
    }

    @Override
    public synchronized void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            // The engine failed: drop it and the waiting text, so the next speak tries again.
            pending.clear();
            if (tts != null) {
                tts.shutdown();
            }
            tts = null;
            return;
        }
        ready = true;
        for (String text : pending) {
            say(text);
        }
        pending.clear();
    }

    private void say(String text) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, "notifman-" + (utterances++));
    }
}
