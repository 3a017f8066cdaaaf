package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Date;

/**
 * Work run later on an executor, told apart by kind. Kind 3 logs a client's create event with the
 * library version (dispatcher, event, type, version). Kind 7 fetches the remote config into its
 * fetched values, logs the time taken and finishes the source (config, date, timer, source).
 */
public final class DeferredAction implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public DeferredAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((EventLogDispatcher) first).record((LogEvent) second, (ApiEventType) third, (String) fourth);
            return;
        }
        RemoteConfigManager config = (RemoteConfigManager) first;
        TraceTimer timer = (TraceTimer) third;
        TaskCompletionSource<Void> source = (TaskCompletionSource<Void>) fourth;
        try {
            config.fetched = config.fetcher.fetch();
            config.fetchedAt = (Date) second;
            timer.stop();
            config.eventLogger.logTimed(EventType.REMOTE_CONFIG_FETCH, timer);
            source.setResult(null);
        } catch (RuntimeException e) {
            source.setException(e);
        }
    }
}
