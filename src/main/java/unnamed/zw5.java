package unnamed;

/** The field layout of a protobuf-lite message (RawMessageInfo). */
public final class zw5 extends RawMessageInfo {
    public zw5(BundleSource defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
