package unnamed;

/** Picks which app value a library-version component reads from the context. */
public final class Logger3 {
    /** 1 installer, 2 target sdk, 3 min sdk, 4 device form factor. */
    public final int kind;

    public Logger3(int kind) {
        this.kind = kind;
    }
}
