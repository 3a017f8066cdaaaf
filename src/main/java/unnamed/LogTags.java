package unnamed;

/** Shared log tags and helpers of the media player internals. */
public final class LogTags {
    public static final String TAG = "Util";

    private LogTags() {
    }

    /**
     * The error code at the end of a platform diagnostic string, after the last underscore and
     * negative when preceded by "neg"; 0 when there is none.
     */
    public static int extractErrorCode(String diagnosticInfo) {
        if (diagnosticInfo == null) {
            return 0;
        }
        String[] parts = diagnosticInfo.split("_");
        int length = parts.length;
        if (length < 2) {
            return 0;
        }
        boolean negative = length >= 3 && "neg".equals(parts[length - 2]);
        try {
            int code = Integer.parseInt(parts[length - 1]);
            return negative ? -code : code;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Maps a MediaDrm error code to a player error: 6002 provisioning, 6003 content, 6004 licence,
     * 6005 disallowed operation, 6006 anything else.
     */
    public static int mapDrmErrorCode(int drmErrorCode) {
        switch (drmErrorCode) {
            case android.media.MediaDrm.ErrorCodes.ERROR_PROVISIONING_CONFIG:
            case android.media.MediaDrm.ErrorCodes.ERROR_PROVISIONING_PARSE:
            case android.media.MediaDrm.ErrorCodes.ERROR_PROVISIONING_REQUEST_REJECTED:
            case android.media.MediaDrm.ErrorCodes.ERROR_PROVISIONING_CERTIFICATE:
            case android.media.MediaDrm.ErrorCodes.ERROR_PROVISIONING_RETRY:
                return 6002;
            case android.media.MediaDrm.ErrorCodes.ERROR_LICENSE_PARSE:
            case android.media.MediaDrm.ErrorCodes.ERROR_LICENSE_RELEASE:
            case android.media.MediaDrm.ErrorCodes.ERROR_LICENSE_REQUEST_REJECTED:
            case android.media.MediaDrm.ErrorCodes.ERROR_LICENSE_RESTORE:
            case android.media.MediaDrm.ErrorCodes.ERROR_LICENSE_STATE:
            case android.media.MediaDrm.ErrorCodes.ERROR_CERTIFICATE_MALFORMED:
                return 6004;
            case android.media.MediaDrm.ErrorCodes.ERROR_LICENSE_POLICY:
            case android.media.MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_OUTPUT_PROTECTION:
            case android.media.MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_SECURITY:
            case android.media.MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED:
            case android.media.MediaDrm.ErrorCodes.ERROR_KEY_NOT_LOADED:
                return 6005;
            case android.media.MediaDrm.ErrorCodes.ERROR_INIT_DATA:
            case android.media.MediaDrm.ErrorCodes.ERROR_FRAME_TOO_LARGE:
                return 6003;
            default:
                return 6006;
        }
    }

    /** The short key of a field index: the index in base 36. */
    public static String forIndex(int index) {
        return Integer.toString(index, Character.MAX_RADIX);
    }

    /** Microseconds to milliseconds; the unset time (Long.MIN_VALUE + 1) and end of source stay as they are. */
    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    /** Milliseconds to microseconds; the unset time and end of source stay as they are. */
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
