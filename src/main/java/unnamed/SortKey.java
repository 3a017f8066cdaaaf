package unnamed;

/** A sort condition of a media query. */
public interface SortKey {
}
