package unnamed;

/** The codec of the keyboard channel (standard method calls). */
public final class KeyboardCodecs {
    public static final KeyboardCodecs STANDARD = new KeyboardCodecs();

    private KeyboardCodecs() {
    }
}
