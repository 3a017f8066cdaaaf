package unnamed;

/** Gives the components that a component factory depends on. */
public interface ComponentLookup {
    /** The component registered under the qualified type. */
    Object get(QualifiedType type);

    /** The component registered under the type alone. */
    default Object get(Class type) {
        return get(new QualifiedType(Unqualified.class, type));
    }

    /** Every component registered into the set of the type; here the one registered under it, if any. */
    default java.util.Set setOf(Class type) {
        Object component = get(type);
        return component == null ? java.util.Collections.emptySet() : java.util.Collections.singleton(component);
    }
}
