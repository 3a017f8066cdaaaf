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
        this.message = defaultInstance;
    }

    /** The default instance, also for messages that are not GeneratedMessageLite (then defaultInstance is null). */
    public final BundleSource message;

    public RawMessageInfo(BundleSource message, String info, Object[] objects) {
        this.defaultInstance = message instanceof GeneratedMessageLite ? (GeneratedMessageLite) message : null;
        this.info = info;
        this.objects = objects;
        this.message = message;
    }
}
