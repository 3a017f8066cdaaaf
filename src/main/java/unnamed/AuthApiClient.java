package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Sends auth operations to the auth backend. This build has no auth backend, so every operation
 * gives a failed task and its callbacks are never told of a new user state.
 */
public final class AuthApiClient implements LocationCallbackHolder {
    @Override
    public Task execute(AuthOperation operation) {
        return Tasks.forException(new IllegalStateException("No auth backend: " + operation.getClass().getSimpleName() + " not sent"));
    }
}
