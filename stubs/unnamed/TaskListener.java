// Stand-in for a Play services task listener (renamed into package unnamed): only the members this app calls.
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Kind 4: hands a location task's result (null when it failed) to the capture's callback. */
public final class TaskListener implements OnCompleteListener {
    public final Object callback;
    public final int kind;

    public TaskListener(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        ((ProcessCallback) callback).invoke(task.isSuccessful() ? task.getResult() : null);
    }
}
