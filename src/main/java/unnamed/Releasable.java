package unnamed;

/** Something holding a resource that can be released. */
public interface Releasable {
    void release();
}
