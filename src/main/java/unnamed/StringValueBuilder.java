package unnamed;

/** The builder of StringValueMessage: changes its own copy of the message (BundleBase). */
public final class StringValueBuilder extends BundleBase {
    public StringValueBuilder(StringValueMessage defaultInstance) {
        super(defaultInstance);
    }
}
