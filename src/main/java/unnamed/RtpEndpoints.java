package unnamed;

import android.net.Uri;

/** The endpoints of RTP channels. */
public final class RtpEndpoints {
    private RtpEndpoints() {
    }

    /** Listens on port of every local address; port 0 lets the system pick a free port. */
    public static DataSpecification incomingSpec(int port) {
        return new DataSpecification(Uri.parse("rtp://0.0.0.0:" + port));
    }
}
