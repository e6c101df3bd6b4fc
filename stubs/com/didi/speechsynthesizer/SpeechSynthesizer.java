// Stands in for the vendor TTS engine SDK (com.didi.speechsynthesizer): hands each text on to the
// platform's android.speech.tts.TextToSpeech and reports its utterance progress to the text's listener.
package com.didi.speechsynthesizer;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import com.didi.speechsynthesizer.publicutility.SpeechError;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SpeechSynthesizer {
    private final TextToSpeech tts;
    private final Map<String, SpeechSynthesizerListener> listeners = new ConcurrentHashMap<>();

    public SpeechSynthesizer(Context context) {
        tts = new TextToSpeech(context, status -> { });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
                SpeechSynthesizerListener l = listeners.get(id);
                if (l == null) return;
                l.onStartWorking(SpeechSynthesizer.this);
                l.onSpeechStart(SpeechSynthesizer.this);
            }

            @Override
            public void onDone(String id) {
                SpeechSynthesizerListener l = listeners.remove(id);
                if (l != null) l.onSpeechFinish(SpeechSynthesizer.this);
            }

            @Override
            public void onError(String id) {
                SpeechSynthesizerListener l = listeners.remove(id);
                if (l != null) l.onError(SpeechSynthesizer.this, new SpeechError(TextToSpeech.ERROR, "tts error"));
            }

            @Override
            public void onStop(String id, boolean interrupted) {
                SpeechSynthesizerListener l = listeners.remove(id);
                if (l != null) l.onCancel(SpeechSynthesizer.this);
            }
        });
    }

    /** Queues the text under the id; returns TextToSpeech.SUCCESS or ERROR. */
    public int speak(String text, String utteranceId, SpeechSynthesizerListener listener) {
        listeners.put(utteranceId, listener);
        int result = tts.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId);
        if (result != TextToSpeech.SUCCESS && listeners.remove(utteranceId) != null) {
            listener.onError(this, new SpeechError(result, "speak refused"));
        }
        return result;
    }

    /** Stops speaking and drops the queue; each dropped text's listener hears onCancel. */
    public void stop() {
        tts.stop();
        for (String id : new ArrayList<>(listeners.keySet())) {
            SpeechSynthesizerListener l = listeners.remove(id);
            if (l != null) l.onCancel(this);
        }
    }
}
