/*
 * Makes plain threads whose names carry this factory's running counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/** Names the Flutter loader's worker threads "flutter-worker-0", "flutter-worker-1", ... */
public final class NamedThreadFactory implements ThreadFactory {
    public int threadCount;

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // The post-increment gives the first thread 0, then 1, and so on.
        thread.setName("flutter-worker-" + threadCount++);
        return thread;
    }
}
