package unnamed;

import java.util.concurrent.Executor;

/** A frame processor whose work runs on its own executor. */
public interface FrameProcessor {
    Executor executor();

    /** Handles a processing error, on the processor's executor. */
    void onError(FormatException error);
}
