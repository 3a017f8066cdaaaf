package unnamed;

/** Which primitive is wanted: 0 AEAD, 1 streaming AEAD, 2 MAC, 3 PRF, 4 hybrid, else signature. */
public final class PrimitiveKind {
    public final int value;

    public PrimitiveKind(int value) {
        this.value = value;
    }
}
