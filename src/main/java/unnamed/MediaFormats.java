package unnamed;

import android.media.MediaFormat;

/** Reading android.media.MediaFormat values. */
public final class MediaFormats {
    private MediaFormats() {
    }

    /** The float under key, or defaultValue when the format has none. */
    public static float getFloat(MediaFormat format, String key, float defaultValue) {
        return format.containsKey(key) ? format.getFloat(key) : defaultValue;
    }

    /** The format a muxer track is added with: a copy of format, so later changes to it don't reach the track. */
    public static MediaFormat toFormat(MediaFormat format) {
        return new MediaFormat(format);
    }
}
