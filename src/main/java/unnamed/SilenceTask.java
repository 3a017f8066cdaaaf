package unnamed;

import org.renlebex.android.AlarmRingService;

/** A task, told apart by kind: 2 silences a ring that nobody answered (auto-silence). */
public final class SilenceTask implements Runnable {
    public final Object target;
    public final int kind;

    public SilenceTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // Ends the ring as a dismiss would: nothing is snoozed.
                ((AlarmRingService) target).handleAction("org.renlebex.android.ALARM_RING_DISMISS");
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
