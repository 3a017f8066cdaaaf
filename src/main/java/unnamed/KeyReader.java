package unnamed;

/** Parses a serialized key. */
public interface KeyReader {
    CryptoKey parseKey(ProtoKeyRecord record) throws java.security.GeneralSecurityException;
}
