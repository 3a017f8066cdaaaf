package unnamed;

/** Something that names its entries in order. */
public interface NameSource {
    Iterable<String> names();
}
