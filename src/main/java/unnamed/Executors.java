package unnamed;

/** The executor ML Kit's shared background work runs on: a pool of daemon threads. */
public final class Executors {
    public static final TaskExecutor DEFAULT = new TaskExecutor(java.util.concurrent.Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "MLKitBackground");
        thread.setDaemon(true);
        return thread;
    }), null);

    private Executors() {
    }
}
