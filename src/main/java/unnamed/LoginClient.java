package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Runs the login handlers in turn until one completes the login. */
public final class LoginClient {
    public ProgressHost progressHost;
    public final List<Runnable> handlers = new ArrayList<>();
    private int current = -1;

    /** The login request in progress; null once it has ended. */
    public LoginRequestInfo pendingRequest;

    /** The outcome of the last login request. */
    public LoginOutcome outcome;

    /** Told the outcome when a login request ends (a PermissionsCallback taking the LoginOutcome). */
    public PermissionsCallback onCompleted;

    /** Ends the pending request with outcome and tells onCompleted. */
    public void completeAndValidate(LoginOutcome outcome) {
        this.outcome = outcome;
        this.pendingRequest = null;
        this.current = -1;
        if (onCompleted != null) {
            onCompleted.invoke(outcome);
        }
    }

    /** Moves to the next login handler; does nothing when none is left. */
    public void tryNextHandler() {
        current++;
        if (current < handlers.size()) {
            handlers.get(current).run();
        }
    }
}
