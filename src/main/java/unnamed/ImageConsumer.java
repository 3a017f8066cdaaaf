package unnamed;

/** Receives the images of an analysis stream. */
public interface ImageConsumer {
    void accept(mc2 image);
}
