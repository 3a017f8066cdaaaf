package unnamed;

import java.net.URL;

/**
 * The outcome of sending one batch: the HTTP status (500 when no connection could be made, 400
 * when the batch could not be encoded), the URL to resend to after a redirect, and how long the
 * server asked to wait before the next request.
 */
public final class SendResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public SendResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
