package unnamed;

/** Told by a GL shader stage about its input side: ready for a frame, a frame done with, a flush. */
public interface FrameInputListener {
    /** The stage can take another input frame. */
    void flushPending();

    /** The stage has finished with this input frame, so its producer may reuse the texture. */
    void enqueue(TextureInfo frame);

    /** The stage has flushed its input. */
    void release();
}
