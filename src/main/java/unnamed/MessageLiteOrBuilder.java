package unnamed;

/** A protobuf-lite message or its builder: marks the generated message classes and builders. */
public interface MessageLiteOrBuilder {
}
