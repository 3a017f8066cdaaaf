package unnamed;

/** The tags a capture request attached to the images it produced. */
public final class ImageTagBundle {
}
