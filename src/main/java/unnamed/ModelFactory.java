package unnamed;

/** Creates the screen-state models of a given class. */
public interface ModelFactory {
    Model create(Class modelClass);
}
