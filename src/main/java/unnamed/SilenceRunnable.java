/*
 * Delivers one capture result to its ImageCaptureSession when run: kind 27 passes value as a
 * postview bitmap, and any other kind passes it to onCaptured as an AutoCloseable.
 */
package unnamed;

import android.graphics.Bitmap;

/** Hands a capture result to its session: kind 27 a postview bitmap, 29 a captured image. */
public final class SilenceRunnable implements Runnable {
    public final int kind;
    public final ImageCaptureSession session;
    public final Object value;

    public SilenceRunnable(int kind, ImageCaptureSession session, Object value) {
        this.kind = kind;
        this.session = session;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 27) {
            session.onPostview((Bitmap) value);
            return;
        }
        try {
            session.onCaptured((AutoCloseable) value);
        } catch (Exception e) {
            // onCaptured may throw a checked exception, which run cannot declare, so it is
            // rethrown wrapped as unchecked.
            throw new IllegalStateException(e);
        }
    }
}
