/*
 * Wraps another factory with type checks on both sides: the key must be an instance of keyClass
 * before delegating, and the result is cast to primitiveClass.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Binds a construction function to the key class it takes and the primitive class it makes. */
public final class PrimitiveFactoryBinding implements PrimitiveFactory {
    public final Class keyClass;
    public final Class primitiveClass;
    public final PrimitiveFactory function;

    public PrimitiveFactoryBinding(Class keyClass, Class primitiveClass, PrimitiveFactory function) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.function = function;
    }

    @Override
    public Object createPrimitive(CryptoKey key) throws GeneralSecurityException {
        if (!keyClass.isInstance(key)) {
            throw new GeneralSecurityException("Key of class " + key.getClass().getName() + " cannot make a " + primitiveClass.getName());
        }
        // A result of another class fails here with ClassCastException, not
        // GeneralSecurityException.
        return primitiveClass.cast(function.createPrimitive(key));
    }
}
