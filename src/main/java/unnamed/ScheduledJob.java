package unnamed;

import java.util.concurrent.Future;

/** A job scheduled on an executor; future is the handle of its scheduled run. */
public abstract class ScheduledJob {
    public Future future;

    public abstract void execute();
}
