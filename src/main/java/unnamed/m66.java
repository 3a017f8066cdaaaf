package unnamed;

/** The extension registry handed to the parseFrom of TimedMessage. These messages have no extensions, so it is not consulted. */
public final class m66 {
    public static final m66 EMPTY = new m66();
}
