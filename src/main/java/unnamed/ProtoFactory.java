package unnamed;

/**
 * Builders of protobuf-lite messages, told apart by kind. Kind 19 builds ProtoMessageLite.
 */
public final class ProtoFactory extends ot6 {
    public final int kind;

    public ProtoFactory(int kind, fv6 defaultInstance) {
        super(defaultInstance);
        this.kind = kind;
    }
}
