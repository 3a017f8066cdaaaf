package unnamed;

/** Bytes that are not a well-formed protobuf message, as the parseFrom of some messages reports it. */
public class InvalidMessageException extends ProtoParseException {
    public InvalidMessageException(String message) {
        super(message);
    }
}
