package unnamed;

/**
 * A named constant, told apart by kind; constants are compared by identity. algorithm is the
 * constant's text (an algorithm name for the HPKE constants). Kind 1 holds the output variants
 * of KMS envelope AEAD keys: PREFIXED ("TINK") and UNPREFIXED ("NO_PREFIX").
 */
public final class Token {
    public static final Token PREFIXED = new Token("TINK", 1);
    public static final Token UNPREFIXED = new Token("NO_PREFIX", 1);

    public final String algorithm;
    public final int kind;

    public Token(String algorithm, int kind) {
        this.algorithm = algorithm;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return algorithm;
    }
}
