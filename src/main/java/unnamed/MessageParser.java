package unnamed;

/** The parser a protobuf message hands out for its type. */
public interface MessageParser {
}
