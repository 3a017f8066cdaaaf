package unnamed;

/** Builds a LocationData: the time offset and the rebased time, in microseconds. */
public final class LocationFieldBuilder {
    public long offset;
    public long time;
}
