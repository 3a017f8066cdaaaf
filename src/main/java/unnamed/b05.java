package unnamed;

/** Listener of a video renderer's frames, called on the renderer's handler. */
public interface b05 {
    /** Mode 0 of FrameCallbackRunnable. */
    void d();

    /** Mode 1 of FrameCallbackRunnable. */
    void b();

    void onFirstFrameRendered();
}
