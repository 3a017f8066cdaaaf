package unnamed;

import kotlinx.coroutines.Job;

/** A pending request and the job that completes it. */
public final class JobEntry {
    public final Job job;

    public JobEntry(Job job) {
        this.job = job;
    }
}
