package unnamed;

/** A protobuf-lite message (MessageLite), as opposed to its builder. */
public interface MessageContract extends MessageLiteOrBuilder {
}
