package unnamed;

/**
 * The field layout of a protobuf-lite message: the default instance, the encoded field info and
 * the objects (field names, enum verifiers, types) that info refers to.
 */
public class RawMessageInfo {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
