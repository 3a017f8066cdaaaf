package unnamed;

/**
 * ChaCha20-Poly1305 parameters: only the output prefix variant (value, one of the KeyPrefixType2
 * constants of variant 4: TINK_FOUR, CRUNCHY_FOUR, NO_PREFIX_FOUR); the key is always 32 bytes.
 */
public final class SimpleKeyTemplate extends KeyParameters {
    public final KeyPrefixType2 value;

    public SimpleKeyTemplate(KeyPrefixType2 value) {
        this.value = value;
    }

    @Override
    public boolean hasIdRequirement() {
        return value != KeyPrefixType2.NO_PREFIX_FOUR;
    }

    @Override
    public String toString() {
        return "ChaCha20Poly1305 Parameters (variant: " + value + ")";
    }
}
