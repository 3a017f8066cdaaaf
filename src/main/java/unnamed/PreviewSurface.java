package unnamed;

/** A camera that can be released; release settles once the camera is closed. */
public interface PreviewSurface {
    PendingFuture release();
}
