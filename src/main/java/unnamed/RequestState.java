package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * The progress of one still capture request: completion finishes once the image is captured,
 * finished is set once the final result (or failure) has been handed on.
 */
public final class RequestState {
    public final ImageCaptureSession captureSession;
    public final Completion completion = new Completion();
    public boolean finished;

    public RequestState(ImageCaptureSession captureSession) {
        this.captureSession = captureSession;
    }

    /** Marks the image captured. */
    public void onCaptured() {
        completion.task.complete(null);
    }

    public void finish() {
        ThreadCheck.checkMainThread();
        finished = true;
    }

    /** The captured mark of a request. */
    public static final class Completion {
        public final CompletableFuture task = new CompletableFuture();
    }
}
