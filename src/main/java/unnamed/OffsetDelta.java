package unnamed;

/** How far to move a request event along y and z. */
public final class OffsetDelta {
    public final long deltaY;
    public final long deltaZ;

    public OffsetDelta(long deltaY, long deltaZ) {
        this.deltaY = deltaY;
        this.deltaZ = deltaZ;
    }
}
