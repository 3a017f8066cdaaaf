package unnamed;

import java.io.IOException;

/** A network failure while loading media. */
public class NetworkError extends IOException {
    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
