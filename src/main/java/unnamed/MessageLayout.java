package unnamed;

/** The field layout (schema) of a protobuf-lite message type: works out a message's encoded size. */
public interface MessageLayout {
    /** The number of bytes message takes when encoded. */
    int getSerializedSize(Object message);
}
