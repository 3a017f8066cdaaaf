package unnamed;

/** A timing sample event. */
public interface TimingSample extends TimingEvent {
}
