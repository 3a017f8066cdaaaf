package unnamed;

import java.util.concurrent.Executor;

/** A get-sign-in-intent request of the credential provider: the executor and callback its result goes to. */
public final class CredentialClient2 {
    public final Executor executor;
    /** Takes the request's failure. */
    public final Consumer1 callback;

    public CredentialClient2(Executor executor, Consumer1 callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public Executor getExecutor() {
        return executor;
    }
}
