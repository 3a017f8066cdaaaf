package unnamed;

/** Where a sample came from, with its timing (locationField). */
public final class LocationSource {
    public final LocationData locationField;

    public LocationSource(LocationData locationField) {
        this.locationField = locationField;
    }

    public LocationBuilder toBuilder() {
        LocationBuilder builder = new LocationBuilder();
        builder.data = locationField.build();
        return builder;
    }
}
