package unnamed;

/** Disposing of held resources. */
public final class Objects2 {
    private Objects2() {
    }

    /** Releases the resource; null is nothing to release. */
    public static void dispose(Releasable resource) {
        if (resource != null) {
            resource.release();
        }
    }
}
