package unnamed;

/** A pool of reusable instances. */
public interface InstancePool {
    /** An instance from the pool, or a new one when the pool is empty. */
    Object acquire();

    /** Returns obj to the pool; false when the pool is full. */
    boolean releaseObject(Object obj);
}
