package unnamed;

/** A camera graph made by a GraphFactory. */
public interface GraphHandle {
}
