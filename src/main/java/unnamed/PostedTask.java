package unnamed;

import org.renlebex.android.AlarmRingService;

/**
 * A task posted to the main thread, told apart by kind: 4 tells the ring-stop listeners that a
 * ring ended while no ring service was running, as the service does when it shuts down.
 */
public final class PostedTask implements Runnable {
    public final int kind;

    public PostedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                for (RingStopListener listener : AlarmRingService.stopCallbacks) {
                    listener.invoke();
                }
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
