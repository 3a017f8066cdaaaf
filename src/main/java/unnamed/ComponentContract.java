package unnamed;

/** Marker contract of a component; it declares no members of its own. */
public interface ComponentContract {
}
