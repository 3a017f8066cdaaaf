package unnamed;

/**
 * Marker for the type metadata of one field or parameter of an app function.
 */
public interface FieldSchema {
}
