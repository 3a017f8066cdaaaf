package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;

import java.util.ArrayDeque;

/**
 * The usage logger of one ML Kit library: it builds each event when logged and keeps the last 100
 * with their type and the library version. The version is looked up once in the background.
 * Nothing is sent anywhere.
 */
public final class EventLogDispatcher {
    public final String libraryName;
    public final Task<String> versionTask;
    public final ArrayDeque<Object[]> events = new ArrayDeque<>();

    public EventLogDispatcher(String libraryName) {
        this.libraryName = libraryName;
        TaskCompletionSource<String> version = new TaskCompletionSource<>();
        MLTaskExecutor.workerThreadExecutor().execute(() -> version.setResult(LibraryVersion.INSTANCE.getVersion(libraryName)));
        this.versionTask = version.getTask();
    }

    public void log(LogEventSupplier supplier, ApiEventType type) {
        Task<String> task = versionTask;
        record(supplier.createEvent(), type, task.isSuccessful() ? task.getResult() : LibraryVersion.INSTANCE.getVersion(libraryName));
    }

    public void record(LogEvent event, ApiEventType type, String version) {
        synchronized (events) {
            if (events.size() == 100) {
                events.removeFirst();
            }
            events.addLast(new Object[]{type, event, version});
        }
    }
}
