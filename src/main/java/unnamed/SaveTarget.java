package unnamed;

/** Receives the format when a sample stream read returns a format instead of a sample. */
public final class SaveTarget {
    public Object format;
}
