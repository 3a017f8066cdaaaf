// Stand-in for a Play services task continuation (renamed into package unnamed): only the members this app calls.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Kind 0: passes a finished task's outcome on to a completion source, unless it was already finished. */
public final class TaskContinuation implements Continuation {
    public final int kind;
    public final TaskCompletionSource completion;

    public TaskContinuation(int kind, TaskCompletionSource completion) {
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    public Object then(Task task) {
        try {
            if (task.isSuccessful()) {
                completion.setResult(task.getResult());
            } else if (task.getException() != null) {
                completion.setException(task.getException());
            } else {
                completion.trySetCanceled();
            }
        } catch (IllegalStateException alreadyFinished) {
            return null;
        }
        return null;
    }
}
