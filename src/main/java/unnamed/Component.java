package unnamed;

import java.util.List;

/**
 * One component a library registers: the type it provides, what it depends on, the factory that
 * makes it, and its type (0 a single value, 1 a member of the set of its type).
 */
public final class Component {
    public final Class providedType;
    public final List<Dependency> dependencies;
    public final ImplementedInterface05 factory;
    public final int type;

    public Component(Class providedType, List<Dependency> dependencies, ImplementedInterface05 factory, int type) {
        this.providedType = providedType;
        this.dependencies = dependencies;
        this.factory = factory;
        this.type = type;
    }

    public static ComponentBuilder builder(Class providedType) {
        return new ComponentBuilder(providedType);
    }
}
