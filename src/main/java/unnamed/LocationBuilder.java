package unnamed;

/** Builds a LocationSource from its timing values. */
public final class LocationBuilder {
    public LocationFieldBuilder data = new LocationFieldBuilder();

    public LocationSource build() {
        return new LocationSource(new LocationData(data));
    }
}
