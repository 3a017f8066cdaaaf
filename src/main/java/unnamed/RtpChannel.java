package unnamed;

import java.io.Closeable;

/** An open RTP data channel of one track; closing it releases what it holds. */
public interface RtpChannel extends Closeable {
}
