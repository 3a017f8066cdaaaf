package unnamed;

/**
 * Marker for the metadata of one app function.
 */
public interface FunctionMetadata {
}
