package unnamed;

/** A component factory whose calls are traced under a name. */
public final class TracedFactory {
    public final String name;
    public final ImplementedInterface05 factory;

    public TracedFactory(String name, ImplementedInterface05 factory) {
        this.name = name;
        this.factory = factory;
    }
}
