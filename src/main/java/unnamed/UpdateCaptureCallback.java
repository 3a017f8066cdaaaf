package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Completes a stream update once a capture comes back tagged with the completer's hash, then
 * takes itself off the request.
 */
public final class UpdateCaptureCallback {
    public final AtomicBoolean updated;
    public final FutureCompleter completer;
    public final StreamUpdateRequest request;

    public UpdateCaptureCallback(AtomicBoolean updated, FutureCompleter completer, StreamUpdateRequest request) {
        this.updated = updated;
        this.completer = completer;
        this.request = request;
    }

    /** Called with the tags of each completed capture. */
    public void onCaptureCompleted(TagBundle tags) {
        if (updated.get()) {
            return;
        }
        Object tag = tags.tags.get("androidx.camera.video.VideoCapture.streamUpdate");
        if (tag != null && ((Integer) tag).intValue() == completer.hashCode()) {
            updated.set(true);
            completer.set(null);
            request.configBuilder.removeRepeatingCallback(this);
        }
    }
}
