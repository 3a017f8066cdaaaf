/*
 * Value object pairing two classes so that registry maps can find entries by both; equals and
 * hashCode use the same two fields, so they agree.
 */
package unnamed;

import java.util.Objects;

/** A key class and a primitive class, as a lookup key of the primitive registry. */
public final class PrimitiveConstructorIndex {
    public final Class keyClass;
    public final Class primitiveClass;

    public PrimitiveConstructorIndex(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PrimitiveConstructorIndex)) {
            return false;
        }
        PrimitiveConstructorIndex index = (PrimitiveConstructorIndex) other;
        // Class equality is identity, so same-named classes from different class loaders stay
        // distinct keys.
        return index.keyClass.equals(keyClass) && index.primitiveClass.equals(primitiveClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, primitiveClass);
    }

    @Override
    public String toString() {
        // Only simple names appear, so same-named classes from different packages print alike.
        return keyClass.getSimpleName() + " with primitive type: " + primitiveClass.getSimpleName();
    }
}
