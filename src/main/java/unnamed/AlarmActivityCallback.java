package unnamed;

import org.renlebex.android.AlarmActivity;

/**
 * The actions of the alarm screen, told apart by kind: 0 stops a timer, 1 snoozes the alarm, 2
 * dismisses it (each then closes the screen); 3 closes the screen when the ring has stopped.
 */
public final class AlarmActivityCallback implements Callback, RingStopListener {
    public final AlarmActivity activity;
    public final int kind;

    public AlarmActivityCallback(AlarmActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        AlarmActivity activity = this.activity;
        switch (kind) {
            case 0:
            case 2:
                AlarmNotifications.stopRinging(activity, "org.renlebex.android.ALARM_RING_DISMISS", activity.alarm);
                activity.finish();
                return null;
            case 1:
                AlarmNotifications.stopRinging(activity, "org.renlebex.android.ALARM_RING_SNOOZE", activity.alarm);
                activity.finish();
                return null;
            case 3:
                activity.finish();
                return null;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
