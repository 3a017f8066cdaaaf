package unnamed;

import java.io.IOException;

/** An HTTP request that timed out. */
public class HttpTimeout extends IOException {
    public HttpTimeout(String message, Throwable cause) {
        super(message, cause);
    }
}
