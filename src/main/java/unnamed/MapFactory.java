package unnamed;

/** Makes a new, empty map. */
public interface MapFactory {
    Object newMap();
}
