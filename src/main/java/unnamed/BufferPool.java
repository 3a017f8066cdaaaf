package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A scratch byte array that buffer copies may borrow, so they need not allocate each time. */
public final class BufferPool {
    public static final AtomicReference<byte[]> scratch = new AtomicReference<>();

    private BufferPool() {
    }
}
