package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.Executor;

/**
 * One picture taken for the camera plugin: the results come on executor, and suspendHandler
 * holds the waiting continuation (continuation), the camera (camera) and its host (holder).
 */
public final class ImageCaptureSession {
    public final Executor executor;
    public SuspendHandler suspendHandler;
    public Bitmap postview;

    public ImageCaptureSession(Executor executor, SuspendHandler suspendHandler) {
        this.executor = executor;
        this.suspendHandler = suspendHandler;
    }

    /** A preview of the picture being processed; the latest one is kept. */
    public void onPostview(Bitmap bitmap) {
        postview = bitmap;
    }

    /** A picture captured into memory: the plugin saves to files only, so the image is given back. */
    public void onCaptured(AutoCloseable image) throws Exception {
        image.close();
    }
}
