package unnamed;

/** Bytes that are not a well-formed protobuf message, as the parseFrom of some messages reports it. */
public class MessageParseException extends ProtoParseException {
    public MessageParseException(String message) {
        super(message);
    }
}
