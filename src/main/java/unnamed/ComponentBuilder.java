package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects a component's dependencies, type and factory; build() checks the factory is set. */
public final class ComponentBuilder {
    public final Class providedType;
    public final List<Dependency> dependencies = new ArrayList<>();
    public ImplementedInterface05 factory;
    public int type;

    public ComponentBuilder(Class providedType) {
        this.providedType = providedType;
    }

    /** A component may not depend on the type it provides. */
    public ComponentBuilder addDependency(Dependency dependency) {
        if (dependency.type == providedType) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        dependencies.add(dependency);
        return this;
    }

    public Component build() {
        if (factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new Component(providedType, Collections.unmodifiableList(new ArrayList<>(dependencies)), factory, type);
    }
}
