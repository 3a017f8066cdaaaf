package unnamed;

/** One entry of a media's metadata. */
public interface MetadataEntry {
}
