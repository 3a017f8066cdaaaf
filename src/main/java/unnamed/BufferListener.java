package unnamed;

/** Told when a render node's buffer is ready. */
public interface BufferListener {
    void onBufferReady(RenderNodeQueue queue);
}
