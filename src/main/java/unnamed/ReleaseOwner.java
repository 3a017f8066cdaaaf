package unnamed;

/** The owner a release is tied to. */
public interface ReleaseOwner {
}
