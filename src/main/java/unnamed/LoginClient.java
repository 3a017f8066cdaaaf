package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Runs the login handlers in turn until one completes the login. */
public final class LoginClient {
    public ProgressHost progressHost;
    public final List<Runnable> handlers = new ArrayList<>();
    private int current = -1;

    /** Moves to the next login handler; does nothing when none is left. */
    public void tryNextHandler() {
        current++;
        if (current < handlers.size()) {
            handlers.get(current).run();
        }
    }
}
