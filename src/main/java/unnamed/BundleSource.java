package unnamed;

/**
 * Base of the protobuf messages that a BundleBase builds: a builder changes its own copy, made as
 * a field-for-field clone of the message.
 */
public abstract class BundleSource implements BundleBase.Message, Cloneable {
    @Override
    public Object mutableCopy() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
