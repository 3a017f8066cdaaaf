package unnamed;

/** Makes a component wrapper from its arguments. */
public interface ComponentFactory {
    ComponentProxy createWrapper(ComponentArgs args);
}
