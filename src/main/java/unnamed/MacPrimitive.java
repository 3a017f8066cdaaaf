package unnamed;

import java.security.GeneralSecurityException;

/** Computes and checks message authentication codes. */
public interface MacPrimitive {
    byte[] computeMac(byte[] data) throws GeneralSecurityException;

    void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException;
}
