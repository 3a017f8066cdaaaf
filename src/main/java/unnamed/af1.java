package unnamed;

/** The player's listener of its renderers' events. */
public final class af1 {
    public final ff1 a;

    public af1(ff1 a) {
        this.a = a;
    }
}
