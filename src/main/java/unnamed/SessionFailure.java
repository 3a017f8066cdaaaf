package unnamed;

import java.io.IOException;

/** An RTSP session failed: an error reply, or a reply that could not be used. */
public class SessionFailure extends IOException {
    public SessionFailure(String message) {
        super(message);
    }

    public SessionFailure(Throwable cause) {
        super(cause);
    }
}
