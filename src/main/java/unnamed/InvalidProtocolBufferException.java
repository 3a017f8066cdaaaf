package unnamed;

/** Bytes that are not a well-formed protobuf message, as the parseFrom of some messages reports it. */
public class InvalidProtocolBufferException extends ProtoParseException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
