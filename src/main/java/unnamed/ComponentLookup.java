package unnamed;

/** Gives the components that a component factory depends on. */
public interface ComponentLookup {
    /** The component registered under the qualified type. */
    Object get(QualifiedType type);

    /** The component registered under the type alone. */
    default Object get(Class type) {
        return get(new QualifiedType(Unqualified.class, type));
    }
}
