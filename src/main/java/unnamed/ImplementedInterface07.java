package unnamed;

import java.security.GeneralSecurityException;

/** Reads key parameters from their serialized proto form. */
public interface ImplementedInterface07 {
    KeyTemplateBase parseParameters(KeyFields serialization) throws GeneralSecurityException;
}
