package unnamed;

/** The field layout of a protobuf-lite message (RawMessageInfo). */
public final class MessageSchemaInfo extends RawMessageInfo {
    public MessageSchemaInfo(BundleSource defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
