package com.didi.sdk.foundation.tts.engine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.UtteranceProgressListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/** TtsPlayer hands the text to the engine, its listener hears start and end of the task, and a failed task leaves the queue. */
@RunWith(RobolectricTestRunner.class)
public class TtsPlayerTest {
    @Test
    public void speaksAndReportsStartAndFinish() {
        List<String> heard = new ArrayList<>();
        TtsPlayer.INSTANCE.init(RuntimeEnvironment.getApplication());
        TtsPlayer.TtsPlayerListener listener = new TtsPlayer.TtsPlayerListener() {
            @Override public void onStart(int id) { heard.add("start " + id); }
            @Override public void onFinish(int id) { heard.add("finish " + id); }
            @Override public void onError(int id) { heard.add("error " + id); }
        };
        TtsPlayer.INSTANCE.speak("前方路口右转", 7, listener);
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("前方路口右转", engine.getLastSpokenText());
        assertEquals(Integer.valueOf(0), TtsPlayer.INSTANCE.queryPosition(7));
        UtteranceProgressListener device = engine.getUtteranceProgressListener();
        device.onStart("7");
        device.onDone("7");
        assertEquals(List.of("start 7", "finish 7"), heard);

        // A task that fails before it starts leaves the queue, and the next moves up.
        TtsPlayer.INSTANCE.speak("前方掉头", 8, listener);
        TtsPlayer.INSTANCE.speak("到达目的地", 9, listener);
        assertEquals(Integer.valueOf(1), TtsPlayer.INSTANCE.queryPosition(9));
        device.onError("8");
        assertEquals(Integer.valueOf(0), TtsPlayer.INSTANCE.queryPosition(9));
    }
}
