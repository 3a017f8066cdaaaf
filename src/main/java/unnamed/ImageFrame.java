package unnamed;

/** One image taken from a camera image source. */
public final class ImageFrame {
}
