package unnamed;

/**
 * The builder of a protobuf message. Changes go to the builder's own copy of the message
 * (instance): prepareWrite makes that copy before the first change, and again after build handed
 * the message out, so neither the default instance nor a built message ever changes.
 */
public class BundleBase {
    public Object instance;
    private boolean shared = true;

    /** Starts from the message type's default instance, which is shared and never changed. */
    public BundleBase(Object defaultInstance) {
        this.instance = defaultInstance;
    }

    /** Call before changing instance. */
    public void prepareWrite() {
        if (shared) {
            instance = ((Message) instance).mutableCopy();
            shared = false;
        }
    }

    /** The message as built so far; later changes through this builder go to a new copy. */
    public Object build() {
        shared = true;
        return instance;
    }

    /** A message that a BundleBase can build. */
    public interface Message {
        /** A new message with the same field values, free to change. */
        Object mutableCopy();
    }
}
