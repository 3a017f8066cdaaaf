package unnamed;

/** The builder of ProtoMessage2: changes its own copy of the message (BundleBase). */
public final class ProtoMessage2Builder extends BundleBase {
    public ProtoMessage2Builder(ProtoMessage2 defaultInstance) {
        super(defaultInstance);
    }
}
