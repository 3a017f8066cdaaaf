package unnamed;

/** A screen-state model kept across configuration changes. */
public abstract class Model {
}
