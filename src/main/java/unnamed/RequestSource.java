package unnamed;

/** Where a request comes from. */
public interface RequestSource {
}
