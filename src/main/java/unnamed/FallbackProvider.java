package unnamed;

/** Kind 20 stands for the built-in X25519 used when the platform provider has none. */
public final class FallbackProvider {
    public final int kind;

    public FallbackProvider(int kind) {
        this.kind = kind;
    }
}
