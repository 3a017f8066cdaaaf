package unnamed;

import android.media.MediaCodecInfo;

/** Checks whether a platform codec can decode a format. */
public final class MediaCodecSupport {
    private MediaCodecSupport() {
    }

    /** Whether the codec is a decoder for the mime type and, for secure content, a secure one. */
    public static boolean check(MediaCodecInfo info, String mimeType, ConfigSource config) {
        if (info.isEncoder()) {
            return false;
        }
        if (config != null && config.secure && !info.getName().endsWith(".secure")) {
            return false;
        }
        for (String type : info.getSupportedTypes()) {
            if (type.equalsIgnoreCase(mimeType)) {
                return true;
            }
        }
        return false;
    }
}
