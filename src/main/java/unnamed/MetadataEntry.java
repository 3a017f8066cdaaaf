package unnamed;

/** One entry of a media's metadata. */
public interface MetadataEntry {
    /** Copies what this entry knows into builder; entries with nothing to add leave it as is. */
    default void populateMetadata(MetadataBuilder builder) {
    }
}
