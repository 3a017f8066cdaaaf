package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/** A disk cache entry's write lock and how many writers hold or wait for it. */
public final class LockEntry {
    public final ReentrantLock lock = new ReentrantLock();
    public int holdCount;
}
