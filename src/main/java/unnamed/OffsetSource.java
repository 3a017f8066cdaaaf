package unnamed;

/** A byte offset that can change while it is shared; readers take the current value. */
public final class OffsetSource {
    public long value;
}
