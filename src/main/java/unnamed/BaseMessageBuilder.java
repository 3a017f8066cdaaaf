package unnamed;

/** Builder of a BaseMessage: starts from its type's default instance and changes its own copy (BundleBase). */
public abstract class BaseMessageBuilder extends BundleBase {
    public final BaseMessage defaultInstance;

    public BaseMessageBuilder(BaseMessage defaultInstance) {
        super(defaultInstance);
        this.defaultInstance = defaultInstance;
    }

    /** Call before changing instance. */
    public final void ensureMutable() {
        prepareWrite();
    }

    /** A new builder of the same type holding a copy of the message built so far. */
    public final BaseMessageBuilder cloneBuilder() {
        BaseMessageBuilder copy = (BaseMessageBuilder) defaultInstance.dynamicMethod(5);
        copy.instance = ((BundleSource) instance).mutableCopy();
        copy.prepareWrite();
        return copy;
    }
}
