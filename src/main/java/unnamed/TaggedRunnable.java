package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Work run on an executor for a handler, told apart by kind; the answer goes back on the main
 * thread. Kind 1 removes the contacts account (ContactSyncHandler.removeContactsAccount) and
 * answers whether it is gone, or an error when removing throws.
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final MethodResultHandler result;

    public TaggedRunnable(int kind, Object target, MethodResultHandler result) {
        this.kind = kind;
        this.target = target;
        this.result = result;
    }

    @Override
    public final void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        switch (kind) {
            case 1:
                try {
                    Boolean removed = Boolean.valueOf(((ContactSyncHandler) target).removeContactsAccount());
                    mainHandler.post(() -> result.success(removed));
                } catch (Exception e) {
                    mainHandler.post(() -> result.error("error", e.getMessage(), null));
                }
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
