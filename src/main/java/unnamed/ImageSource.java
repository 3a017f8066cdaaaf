package unnamed;

/** A source of camera images, such as an image reader. */
public interface ImageSource {
    /** The newest image, dropping older ones; null when none is ready. */
    ImageFrame acquireLatestImage();
}
