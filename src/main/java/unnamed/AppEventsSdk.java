package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** The shared state of the app events library; read and written under getLock(). */
public final class AppEventsSdk {
    private static final Object lock = new Object();

    /** The library version that events are tagged with; null until set. */
    public static String sdkVersion;
    /** Set once the app's activation event has been logged. */
    public static boolean appActivated;
    public static FlushMode flushMode = FlushMode.AUTO;
    /** The executor of the daily task; null until scheduleDailyTask makes it. */
    public static ScheduledThreadPoolExecutor scheduler;

    private AppEventsSdk() {
    }

    public static Object getLock() {
        return lock;
    }

    public static ScheduledThreadPoolExecutor getScheduler() {
        return scheduler;
    }
}
