package unnamed;

/** A component made by a ComponentFactory. */
public interface ComponentProxy {
}
