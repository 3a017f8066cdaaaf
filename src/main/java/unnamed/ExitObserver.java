package unnamed;

/** Watches for an exit while a job runs; activeJob is the running job, null when none. */
public class ExitObserver {
    public Object activeJob;
}
