package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

/** Computes and checks message authentication codes over data read in chunks from a stream. */
public interface SecondaryMacPrimitive {
    byte[] computeMac(InputStream data) throws GeneralSecurityException, IOException;

    void verifyMac(byte[] mac, InputStream data) throws GeneralSecurityException, IOException;
}
