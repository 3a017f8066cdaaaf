package unnamed;

/** The value type a MetadataKey stands for. */
public final class MetadataType {
}
