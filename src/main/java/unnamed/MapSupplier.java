package unnamed;

/** Creates a fresh map. */
public interface MapSupplier {
    Object createMap();
}
