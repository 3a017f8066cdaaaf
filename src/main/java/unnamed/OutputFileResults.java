package unnamed;

/** A job handed to a Scheduler; the scheduler returns a future for it. */
public final class OutputFileResults {
}
