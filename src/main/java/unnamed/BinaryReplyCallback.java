package unnamed;

import java.nio.ByteBuffer;

/** Receives the encoded reply to a binary channel message; null means no reply. */
public interface BinaryReplyCallback {
    void reply(ByteBuffer reply);
}
