package unnamed;

import java.security.GeneralSecurityException;

/** Makes the primitive of the given class over the primitives of a keyset. */
public interface ImplementedInterface10 {
    Object createPrimitive(PrimitiveCollection primitiveSet, Class type) throws GeneralSecurityException;
}
