/*
 * Contract for submitting an OutputFileResults job and getting back a ScheduledFuture for it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler {
    ScheduledFuture schedule(OutputFileResults job);
}
