package unnamed;

/** Told when the alarm ring stops (snoozed, dismissed or silenced). */
public interface RingStopListener {
    Object invoke();
}
