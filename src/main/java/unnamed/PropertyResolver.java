package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/** Looks up an engine by name, optionally from a provider. */
public interface PropertyResolver {
    Object lookup(String name, Object provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
