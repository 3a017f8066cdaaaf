// Stand-in for com.csdcorp.speech_to_text.SpeechToTextPlugin (speech_to_text Flutter plugin): only the members this app calls.
package com.csdcorp.speech_to_text;

import unnamed.EventListener;

/** The speech-to-text plugin: b is its method channel, null while detached. */
public class SpeechToTextPlugin {
    public EventListener b;
}
