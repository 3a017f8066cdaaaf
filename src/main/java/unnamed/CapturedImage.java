package unnamed;

/** A captured camera image; closing it gives its buffer back. */
public interface CapturedImage extends AutoCloseable {
}
