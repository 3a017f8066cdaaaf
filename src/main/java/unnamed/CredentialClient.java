package unnamed;

import java.util.concurrent.Executor;

/** A begin-sign-in request of the credential provider: the executor and callback its result goes to. */
public final class CredentialClient {
    public final Executor executor;
    /** Takes the request's failure. */
    public final Consumer1 callback;

    public CredentialClient(Executor executor, Consumer1 callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public Executor getExecutor() {
        return executor;
    }
}
