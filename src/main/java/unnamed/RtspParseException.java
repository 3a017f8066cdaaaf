package unnamed;

import java.io.IOException;

/** An RTSP message or header that could not be parsed. */
public final class RtspParseException extends IOException {
    public RtspParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static RtspParseException create(String message, Throwable cause) {
        return new RtspParseException(message, cause);
    }
}
