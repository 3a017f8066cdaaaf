package unnamed;

import android.content.Intent;

/**
 * One Runnable for several posted tasks; kind picks the branch in run. Kind 15 hands an activity's
 * launch intent to the messaging lifecycle listener (ActivityLifecycleListener type 0).
 */
public final class IntentTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public IntentTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                ((ActivityLifecycleListener) target).processMessageIntent((Intent) payload);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
