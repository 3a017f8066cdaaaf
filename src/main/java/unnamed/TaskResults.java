package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a task from a Play services status. */
public final class TaskResults {
    private TaskResults() {
    }

    /** Sets result when the status is a success, else fails the task with the status's exception. */
    public static void complete(Status status, Object result, TaskCompletionSource source) {
        if (status.isSuccess()) {
            source.setResult(result);
        } else {
            source.setException(StatusExceptions.fromStatus(status));
        }
    }
}
