package unnamed;

import java.util.concurrent.Executor;

/** A frame processor of two inputs whose work runs on its processing executor. */
public interface DualFrameProcessor {
    Executor processingExecutor();

    /** Handles a processing error, on the processing executor. */
    void onError(FormatException error);
}
