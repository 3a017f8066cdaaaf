package unnamed;

/** Where an extractor asks reading to go on from, as a byte position. */
public final class PositionHolder {
    public long position;
}
