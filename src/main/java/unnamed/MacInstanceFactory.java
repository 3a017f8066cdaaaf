package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/** Makes a crypto engine instance (here a Mac) for an algorithm, from the given provider or, when it is null, the default one. */
public interface MacInstanceFactory {
    Object newEngine(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
