package unnamed;

/** A timing reset event. */
public interface TimingReset extends TimingEvent {
}
