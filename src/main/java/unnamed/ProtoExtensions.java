package unnamed;

/**
 * The extension registry handed to parseFrom. The key protos read here have no extensions, so
 * EMPTY is the only registry and the parsers do not consult it.
 */
public final class ProtoExtensions {
    public static final ProtoExtensions EMPTY = new ProtoExtensions();

    private ProtoExtensions() {
    }
}
