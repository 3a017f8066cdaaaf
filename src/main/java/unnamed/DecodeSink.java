package unnamed;

import android.media.MediaCodecInfo;

/** Scores a codec for a format: lower is better, Integer.MAX_VALUE when it cannot be used. */
public interface DecodeSink {
    int score(MediaCodecInfo codecInfo);
}
