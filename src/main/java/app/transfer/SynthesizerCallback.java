/*
 * Listener contract for a speech synthesizer, reporting synthesis and playback lifecycle changes,
 * playback progress, buffer state and generic SynthesizerEvent objects.
 */
package app.transfer;

import com.didi.speechsynthesizer.event.SynthesizerEvent;

/**
 * 播放器回调接口
 */
public interface SynthesizerCallback {

    void onSynthesizeStart();

    void onSynthesizeFinish();

    void onSpeechStart();

    void onSpeechFinish();

    void onSpeechPause();

    void onProgress(long position, long duration, int rate);

    void onBufferState(long speex, boolean empty);

    void onEvent(SynthesizerEvent event);
}
