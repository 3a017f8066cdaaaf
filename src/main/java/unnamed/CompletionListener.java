package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Hands a finished task of a signed-in user to the callback: its result on success, else a
 * ResultFailure holding the task's exception.
 */
public final class CompletionListener implements OnCompleteListener {
    public final UserAccount user;
    public final PermissionsCallback callback;

    public CompletionListener(UserAccount user, PermissionsCallback callback) {
        this.user = user;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            callback.invoke(new CallbackResult(task.getResult()));
        } else {
            callback.invoke(new CallbackResult(new ResultFailure(task.getException())));
        }
    }
}
