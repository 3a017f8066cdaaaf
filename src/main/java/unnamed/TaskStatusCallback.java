/*
 * A status callback that completes a TaskCompletionSource from a Play services Status. Request
 * code 0 hands the status to TaskResults.complete with a null result. Any other code sets a null
 * result on success, or an exception built from the status on failure.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskStatusCallback extends StatusCallbackStub {
    public final int requestCode;
    public final TaskCompletionSource taskSource;

    public TaskStatusCallback(int i, c22 locationClient, TaskCompletionSource tq) {
        super();
        this.requestCode = i;
        this.taskSource = tq;
    }

    @Override
    public final void onResult(Status status) {
        int i = this.requestCode;
        TaskCompletionSource tq = this.taskSource;
        switch (i) {
            case 0:
                TaskResults.complete(status, null, tq);
                return;
            case 1:
                if (status.isSuccess()) {
                    tq.setResult(null);
                    return;
                } else {
                    tq.setException(StatusExceptions.fromStatus(status));
                    return;
                }
            // Codes other than 0 and 1 land here and behave exactly like code 1.
            default:
                if (status.isSuccess()) {
                    tq.setResult(null);
                    return;
                } else {
                    tq.setException(StatusExceptions.fromStatus(status));
                    return;
                }
        }
    }
}
