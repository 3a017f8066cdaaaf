/*
 * Value-like holder of a TransformFunction that each constructor call creates. Its equals,
 * hashCode and toString report past and future as fixed zeros.
 */
package unnamed;

public final class MetadataTransform {
    public final TransformFunction transformFn;

    public MetadataTransform() {
        this.transformFn = new TransformFunction();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetadataTransform)) {
            return false;
        }
        MetadataTransform transform = (MetadataTransform) other;
        // Compares by reference. Because each constructor creates its own TransformFunction, an
        // instance is equal only to itself.
        return this.transformFn == transform.transformFn;
    }

    @Override
    public final int hashCode() {
        // past and future are always 0
        int result = HashCodeUtils.combine(0, Integer.hashCode(0) * 31, 31);
        // The combined term is a constant, so the hash varies only with transformFn.
        return this.transformFn.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "MetadataTransform(past=0, future=0, transformFn=" + this.transformFn + ")";
    }
}
