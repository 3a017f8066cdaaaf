package unnamed;

import java.io.IOException;

/** An HTTP data source failure; type 1 means it failed while opening. */
public class HttpError extends IOException {
    public final int type;

    public HttpError(String message, Throwable cause, int type) {
        super(message, cause);
        this.type = type;
    }
}
