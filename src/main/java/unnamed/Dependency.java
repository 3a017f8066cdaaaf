package unnamed;

/** What a component needs: one component of a type (kind 1) or the set of a type's components (kind 2). */
public final class Dependency {
    public final Class type;
    public final int kind;

    public Dependency(Class type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    public static Dependency required(Class type) {
        return new Dependency(type, 1);
    }

    public static Dependency setOf(Class type) {
        return new Dependency(type, 2);
    }
}
