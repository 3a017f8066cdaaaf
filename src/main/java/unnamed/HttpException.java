package unnamed;

import java.io.IOException;

/** An HTTP response with an unexpected status code. */
public class HttpException extends IOException {
    public final int responseCode;

    public HttpException(String message, Throwable cause, int responseCode) {
        super(message, cause);
        this.responseCode = responseCode;
    }
}
