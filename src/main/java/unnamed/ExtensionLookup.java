package unnamed;

/** The extension registry handed to the parseFrom of StringValueMessage and OneofMessage. These messages have no extensions, so it is not consulted. */
public final class ExtensionLookup {
    public static final ExtensionLookup EMPTY = new ExtensionLookup();
}
