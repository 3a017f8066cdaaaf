package unnamed;

/**
 * Builder of a protobuf-lite message: starts from the message type's default instance and changes
 * its own copy, as BundleBase does.
 */
public class LiteMessageBuilder extends BundleBase {
    /** The message type's default instance this builder started from. */
    public final GeneratedMessageLite defaultInstance;

    public LiteMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
        this.defaultInstance = defaultInstance;
    }

    /** A new builder of the same type holding a copy of the message built so far. */
    public LiteMessageBuilder copyBuilder() {
        LiteMessageBuilder copy = (LiteMessageBuilder) defaultInstance.dynamicMethod(5, null);
        copy.instance = ((GeneratedMessageLite) instance).mutableCopy();
        copy.prepareWrite();
        return copy;
    }
}
