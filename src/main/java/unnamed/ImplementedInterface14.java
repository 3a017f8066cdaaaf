package unnamed;

import java.security.GeneralSecurityException;

/** Writes key parameters in their serialized proto form. */
public interface ImplementedInterface14 {
    KeyFields serializeParameters(KeyTemplateBase parameters) throws GeneralSecurityException;
}
