package unnamed;

import com.google.android.gms.tasks.Task;

/** Sends auth operations to the auth backend. */
public interface LocationCallbackHolder {
    Task execute(AuthOperation operation);
}
