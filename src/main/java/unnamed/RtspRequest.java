package unnamed;

import android.net.Uri;

/** One RTSP request: its URI, method (RtspParser's numbering), headers and body. */
public final class RtspRequest {
    public final Uri uri;
    public final int method;
    public final HeaderMap headers;
    public final String body;

    public RtspRequest(Uri uri, int method, HeaderMap headers, String body) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
