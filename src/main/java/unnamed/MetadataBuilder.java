package unnamed;

/** Collects the descriptive fields of a media item, filled in by its metadata entries. */
public final class MetadataBuilder {
    public CharSequence title;
}
