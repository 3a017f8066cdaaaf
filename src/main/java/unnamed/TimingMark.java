package unnamed;

/** A timing mark event. */
public interface TimingMark extends TimingEvent {
}
