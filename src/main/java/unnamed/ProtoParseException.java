package unnamed;

import java.io.IOException;

/** Bytes that are not a well-formed protobuf message of the expected type. */
public class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }
}
