/*
 * Fits an audio MediaFormat to a codec's capabilities and, once the format is supported, copies
 * the final sample rate, channel count and bitrate into an AudioConfig.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Range;

public abstract class CodecCapabilityUtil {
    public static boolean configureAudioFormat(MediaCodecInfo.CodecCapabilities capabilities, AudioConfig mimeType, MediaFormat config) {
        boolean formatSupported = capabilities.isFormatSupported(config);
        // Only an unsupported format is adjusted. The bitrate is clamped, the sample rate moves to
        // the nearest supported rate when the codec lists rates, and the channel count is clamped
        // to 1 through the maximum. Support is then checked again.
        if (!formatSupported) {
            MediaCodecInfo.AudioCapabilities audioCapabilities = capabilities.getAudioCapabilities();
            if (audioCapabilities != null) {
                Range<Integer> bitrateRange = audioCapabilities.getBitrateRange();
                int bitrate = config.getInteger("bitrate");
                config.setInteger("bitrate", clampToRange(bitrateRange, bitrate));
                if (audioCapabilities.getSupportedSampleRates() != null) {
                    int[] supportedSampleRates = audioCapabilities.getSupportedSampleRates();
                    int sampleRate = config.getInteger("sample-rate");
                    int nearestSampleRate = SampleRateUtil.nearestSampleRate(sampleRate, supportedSampleRates);
                    config.setInteger("sample-rate", nearestSampleRate);
                }

                Range<Integer> channelRange = new Range<>(1, audioCapabilities.getMaxInputChannelCount());
                int channelCount = config.getInteger("channel-count");
                config.setInteger("channel-count", clampToRange(channelRange, channelCount));
            }

            formatSupported = capabilities.isFormatSupported(config);
        }

        if (formatSupported) {
            mimeType.sampleRate = config.getInteger("sample-rate");
            mimeType.channelCount = config.getInteger("channel-count");
            // Bitrate is copied only when the key is present, while sample rate and channel count
            // are always read.
            if (config.containsKey("bitrate")) {
                mimeType.bitrate = config.getInteger("bitrate");
            }
        }

        return formatSupported;
    }

    /**
     * Limits value to the range bounds; for example, a range of 8000 to 320000 turns 500000 into
     * 320000 and 4000 into 8000.
     */
    public static int clampToRange(Range range, int value) {
        if (((Number) range.getLower()).intValue() > value) {
            return ((Number) range.getLower()).intValue();
        } else if (((Number) range.getUpper()).intValue() < value) {
            Comparable upper = range.getUpper();
            return ((Number) upper).intValue();
        } else {
            return value;
        }
    }
}
