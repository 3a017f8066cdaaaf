package unnamed;

import java.util.LinkedHashMap;

/** A recorder's settings as reported to the Dart side: the extras and the audio format. */
public final class RecorderConfig {
    public final LinkedHashMap extras;
    public final Integer sampleRate;
    public final Integer numChannels;
    public final Integer bitRate;

    public RecorderConfig(LinkedHashMap extras, Integer sampleRate, Integer numChannels, Integer bitRate) {
        this.extras = extras;
        this.sampleRate = sampleRate;
        this.numChannels = numChannels;
        this.bitRate = bitRate;
    }
}
