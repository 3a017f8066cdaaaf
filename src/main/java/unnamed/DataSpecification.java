package unnamed;

import android.net.Uri;

/** Where a data source reads from: for an RTP channel, the local address and port it binds. */
public final class DataSpecification {
    public final Uri uri;

    public DataSpecification(Uri uri) {
        this.uri = uri;
    }
}
