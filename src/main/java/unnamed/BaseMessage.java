package unnamed;

/** A protobuf-lite message whose builder is a BaseMessageBuilder. */
public abstract class BaseMessage extends BundleSource {
}
