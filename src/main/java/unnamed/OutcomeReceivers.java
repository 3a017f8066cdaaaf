/*
 * Static helper that passes an error to a platform OutcomeReceiver through its onError callback.
 */
package unnamed;

import android.os.OutcomeReceiver;

/** Answers a platform outcome receiver. */
public final class OutcomeReceivers {
    private OutcomeReceivers() {
    }

    public static <R, E extends Throwable> void sendError(OutcomeReceiver<R, E> receiver, E error) {
        receiver.onError(error);
    }
}
