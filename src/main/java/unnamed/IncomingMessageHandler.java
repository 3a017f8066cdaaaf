package unnamed;

import java.nio.ByteBuffer;

/** Handles a binary message arriving on a platform channel; the answer goes to callback. */
public interface IncomingMessageHandler {
    void onMessage(ByteBuffer buffer, BinaryReplyCallback callback);
}
