package unnamed;

import java.nio.ByteBuffer;

/** Takes a buffer that a producer hands over. */
public interface ImplementedInterface12 {
    void consumeBuffer(ByteBuffer buffer, BufferSource source);
}
