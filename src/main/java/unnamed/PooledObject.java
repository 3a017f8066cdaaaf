package unnamed;

/** An instance kept in a pool; its verifier says whether it is back in the pool. */
public interface PooledObject {
    /** Tracks whether the instance was released to its pool. */
    final class Verifier {
        public volatile boolean released;

        /** Fails when the instance is used after going back to its pool. */
        public void throwIfRecycled() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    Verifier getVerifier();
}
