package unnamed;

/** The function a MetadataTransform applies; compared by identity. */
public final class TransformFunction {
}
