package unnamed;

/** Creates a JCE engine (Cipher, Mac, ...) for an algorithm, from a provider or the default one. */
public interface EngineProvider {
    Object createEngine(String algorithm, java.security.Provider provider) throws java.security.NoSuchAlgorithmException;
}
