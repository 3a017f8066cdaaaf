package unnamed;

/** The one instance made for the whole process, from the first context it was asked for with. */
public final class ContextSingleton {
    /** Null until AppHelpers.getInstance makes it. */
    public static ContextSingleton instance;

    public final ContextDependencies dependencies;

    public ContextSingleton(ContextDependencies dependencies) {
        this.dependencies = dependencies;
    }
}
