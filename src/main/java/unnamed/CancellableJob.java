/*
 * Contract for a job that can be cancelled with a caller-supplied cancellation exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob {
    public static final DefaultJobKeyProvider defaultJobKey = DefaultJobKeyProvider.instance;

    void cancel(CancellationException cancellationException);
}
