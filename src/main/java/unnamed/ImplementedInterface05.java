package unnamed;

/** Makes a component from the components it depends on. */
public interface ImplementedInterface05 {
    Object create(ComponentLookup component);
}
