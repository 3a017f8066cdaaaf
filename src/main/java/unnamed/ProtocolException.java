package unnamed;

import java.io.IOException;

/** A malformed response from the media server. */
public class ProtocolException extends IOException {
    public ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
