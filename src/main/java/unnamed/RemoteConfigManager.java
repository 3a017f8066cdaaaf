/*
 * Keeps one process-wide store of ML Kit remote config values and answers lookups from the active
 * values first, falling back to defaults. Fetched values are kept apart from active ones until
 * they are activated, and a single background thread serves the store's work.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * ML Kit's shared remote config: fetched values wait in fetched until activated into active; a key
 * with no active value falls back to defaults. Made once for the process.
 */
public final class RemoteConfigManager {
    /**
     * The single worker thread is a daemon, so it does not keep the process alive.
     */
    public static final ExecutorService EXECUTOR = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "MLKitRemoteConfig");
        thread.setDaemon(true);
        return thread;
    });
    public static RemoteConfigManager instance;
    public final Context context;
    public final KeysetTemplateBuilder client;
    public final ConfigFetcher fetcher;
    public final TaskExecutor taskExecutor;
    public final ExecutorService executor = EXECUTOR;
    public final EventLogger eventLogger;
    public final Map<Object, Object> defaults = new HashMap<>();
    /**
     * Marked volatile so a reader on another thread sees each new map once it is put in place.
     */
    public volatile Map<String, String> fetched = new HashMap<>();
    public volatile Map<String, String> active = new HashMap<>();
    public volatile java.util.Date fetchedAt;

    public RemoteConfigManager(Context context, KeysetTemplateBuilder client, ConfigFetcher fetcher, TaskExecutor taskExecutor) {
        this.context = context;
        this.client = client;
        this.fetcher = fetcher;
        this.taskExecutor = taskExecutor;
        this.eventLogger = new EventLogger(fetcher.cache);
    }

    /**
     * An active value wins over a default; a key found in neither gives null.
     */
    public String getValue(String key) {
        String value = active.get(key);
        if (value != null) {
            return value;
        }
        // Defaults is locked here, since it is a plain HashMap that other threads may change.
        synchronized (defaults) {
            return (String) defaults.get(key);
        }
    }
}
