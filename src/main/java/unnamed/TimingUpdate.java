package unnamed;

/** A timing update event. */
public interface TimingUpdate extends TimingEvent {
}
