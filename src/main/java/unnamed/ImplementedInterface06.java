package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Makes a MessageDigest, from the given provider or, when it is null, the default one. */
public interface ImplementedInterface06 {
    Object createDigest(String algorithm, Provider provider) throws GeneralSecurityException;
}
