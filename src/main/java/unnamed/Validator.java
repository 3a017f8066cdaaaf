package unnamed;

import java.security.GeneralSecurityException;

/** Writes a key in its serialized proto form. */
public interface Validator {
    SerializedKey createKey(Object key) throws GeneralSecurityException;
}
