package unnamed;

/** Scales a profile's bitrate to another sample rate and channel count. */
public final class BitrateCalculator {
    private BitrateCalculator() {
    }

    /** baseBitrate times the channel ratio and the sample rate ratio, target over base. */
    public static int calculate(int baseSampleRate, int targetSampleRate, int baseChannels, int targetChannels, int baseBitrate) {
        double channelRatio = (double) targetChannels / baseChannels;
        double sampleRateRatio = (double) targetSampleRate / baseSampleRate;
        return (int) (baseBitrate * channelRatio * sampleRateRatio);
    }
}
