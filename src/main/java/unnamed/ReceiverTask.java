/*
 * Runnable that performs SMS receiver work and then releases the receiver's PendingResult. The
 * kind field picks the branch: held-message processing followed by lifting expired contact bans,
 * or sending due scheduled messages.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import org.renlebex.android.HeldSmsReceiver;
import org.renlebex.android.ScheduledSmsReceiver;

/** Async tasks run from the SMS broadcast receivers. */
public final class ReceiverTask implements Runnable {
    // 0 runs the held-SMS work, any other value the scheduled-SMS work.
    public final int kind;
    public final Context context;
    public final BroadcastReceiver.PendingResult pendingResult;

    public ReceiverTask(Context context, BroadcastReceiver.PendingResult pendingResult, int kind) {
        this.kind = kind;
        this.context = context;
        this.pendingResult = pendingResult;
    }

    @Override
    public void run() {
        final int kind = this.kind;
        final BroadcastReceiver.PendingResult result = this.pendingResult;
        final Context ctx = this.context;
        if (kind == 0) {
            int heldFlag = HeldSmsReceiver.defaultFlag;
            try {
                HeldSmsStore.process(ctx);
                // Bans are lifted only if HeldSmsStore.process returns without throwing.
                ContactBanManager.liftExpiredBans(ctx);
            } catch (Exception ignored) { } finally {
                // finish runs in finally, so the broadcast is released even when the work throws;
                // the exception itself is swallowed.
                result.finish();
            }
        } else {
            int scheduledFlag = ScheduledSmsReceiver.defaultFlag;
            try {
                // Sends due messages through MultiSdkBridge.secondaryHolder, with the same
                // swallow-and-finish handling as the other branch.
                MultiSdkBridge.secondaryHolder.sendDueMessages(ctx);
            } catch (Exception ignored) { } finally {
                result.finish();
            }
        }
    }
}
