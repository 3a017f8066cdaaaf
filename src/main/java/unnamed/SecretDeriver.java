package unnamed;

import java.security.GeneralSecurityException;

/** Derives a shared secret from a raw private key and a peer's raw public key. */
public interface SecretDeriver {
    byte[] deriveSecret(byte[] privateKey, byte[] publicKey) throws GeneralSecurityException;
}
