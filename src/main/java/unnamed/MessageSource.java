package unnamed;

/** Something that knows the default instance of its protobuf-lite message type (a builder). */
public interface MessageSource extends MessageLiteOrBuilder {
    GeneratedMessageLite getDefaultInstance();
}
