package unnamed;

import java.io.IOException;

/** The JSON text is not well formed at the reader's position. */
public final class MalformedJsonError extends IOException {
    public MalformedJsonError(String message) {
        super(message);
    }
}
