package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Kind 12 hands the checked credential payload to the platform's digital credential flow. No
 * credential provider is part of this build, so a payload fails there; a failed task is passed
 * on.
 */
public final class VerificationLauncher implements Continuation {
    public final int kind;
    public final PhoneNumberVerifier verifier;
    public final Context context;

    public VerificationLauncher(int kind, PhoneNumberVerifier verifier, Context context) {
        this.kind = kind;
        this.verifier = verifier;
        this.context = context;
    }

    @Override
    public Object then(Task task) {
        if (!task.isSuccessful()) {
            return task;
        }
        PhoneNumberVerifier.LOG.debug("Launching the digital credential request");
        return Tasks.forException(new PnvException(PnvException.OPERATION_FAILED, null, "No digital credential provider is available"));
    }
}
