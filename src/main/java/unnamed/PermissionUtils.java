package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Kind 5 checks the credential payload against the request's nonce: a payload that does not carry
 * it fails; a failed task is passed on.
 */
public final class PermissionUtils implements Continuation {
    public final String nonce;
    public final int kind;

    public PermissionUtils(String nonce, int kind) {
        this.nonce = nonce;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (!task.isSuccessful()) {
            return task;
        }
        Object payload = task.getResult();
        if (payload == null || !String.valueOf(payload).contains(nonce)) {
            return Tasks.forException(new PnvException(PnvException.OPERATION_FAILED, null, "The credential payload does not carry the request's nonce"));
        }
        return Tasks.forResult(payload);
    }
}
