package unnamed;

/** The protobuf runtime's support singleton. */
public final class ProtoSupport {
    public static final ProtoSupport INSTANCE = new ProtoSupport();

    private ProtoSupport() {
    }
}
