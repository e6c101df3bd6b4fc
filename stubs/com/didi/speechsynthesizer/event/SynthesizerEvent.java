// Stands in for the TTS SDK's synthesizer event (com.didi.speechsynthesizer.event.SynthesizerEvent).
package com.didi.speechsynthesizer.event;

public class SynthesizerEvent {
}
