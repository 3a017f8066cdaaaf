package unnamed;

/** A camera image handed to analysis; P() gives its metadata. */
public interface mc2 {
    ImageMetadata P();
}
