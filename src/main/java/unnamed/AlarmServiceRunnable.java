package unnamed;

import org.renlebex.android.AlarmRingService;

/**
 * A task, told apart by kind: 0 hands a snooze or dismiss command to the running ring service.
 */
public final class AlarmServiceRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public AlarmServiceRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((AlarmRingService) target).handleAction((String) arg);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
