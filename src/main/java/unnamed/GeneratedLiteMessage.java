package unnamed;

/** Base of the generated messages that answer the runtime through dynamicMethod(int) (see BundleSource). */
public abstract class GeneratedLiteMessage extends BaseMessage {
}
