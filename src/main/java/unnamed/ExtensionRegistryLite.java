package unnamed;

/** The extension registry handed to the parseFrom of KeyValueMessage. These messages have no extensions, so it is not consulted. */
public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();
}
