package unnamed;

/** Bytes that are not a well-formed protobuf message, as the parseFrom of some messages reports it. */
public class z66 extends ProtoParseException {
    public z66(String message) {
        super(message);
    }
}
