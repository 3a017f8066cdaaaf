package unnamed;

/** The field layout of a protobuf-lite message (RawMessageInfo). */
public final class m76 extends RawMessageInfo {
    public m76(BundleSource defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
