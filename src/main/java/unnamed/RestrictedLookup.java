package unnamed;

import java.util.Set;

/**
 * The lookup a component factory gets: it gives only the components the factory declared as its
 * dependencies, from the lookup of all components.
 */
public final class RestrictedLookup implements ComponentLookup {
    public final Set<QualifiedType> allowed;
    public final ComponentLookup delegate;

    public RestrictedLookup(Set<QualifiedType> allowed, ComponentLookup delegate) {
        this.allowed = allowed;
        this.delegate = delegate;
    }

    /** Throws IllegalArgumentException for a type the factory did not declare. */
    @Override
    public Object get(QualifiedType type) {
        if (!allowed.contains(type)) {
            throw new IllegalArgumentException("Attempting to request an undeclared dependency " + type + ".");
        }
        return delegate.get(type);
    }
}
