package unnamed;

import java.security.GeneralSecurityException;

/** Hands out a fixed set of key parameters (templates). */
public interface TemplateSource {
    Object buildKeysets() throws GeneralSecurityException;
}
