package unnamed;

import java.security.GeneralSecurityException;

/** Makes a primitive from a key. */
public interface PrimitiveConstructor {
    Object construct(Object key) throws GeneralSecurityException;
}
