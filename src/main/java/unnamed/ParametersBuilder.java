package unnamed;

import java.security.GeneralSecurityException;

/**
 * A key parameters builder, told apart by kind. Kind 3 builds AesSivParameters from keySize and
 * variant (an AesSivVariant).
 */
public final class ParametersBuilder {
    public final int kind;
    public Integer keySize;
    public Object variant;

    /** The flag only tells this constructor apart; the builder keeps nothing of it. */
    public ParametersBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    public KeyTemplateBase build() throws GeneralSecurityException {
        if (kind != 3) {
            throw new IllegalStateException("ParametersBuilder of kind " + kind + " builds nothing");
        }
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (variant == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        return new AesSivParameters(keySize, (AesSivVariant) variant);
    }
}
