package unnamed;

/** The extension registry handed to the parseFrom of ProtoMessage2. These messages have no extensions, so it is not consulted. */
public final class ParseRegistry {
    public static final ParseRegistry EMPTY = new ParseRegistry();
}
