package unnamed;

import java.security.GeneralSecurityException;

/** Supplies the current keyset. */
public interface KeysetSource {
    Object getKeyset() throws GeneralSecurityException;
}
