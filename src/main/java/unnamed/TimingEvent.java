package unnamed;

/** An event of a timing source: an update, a reset, a sample or a mark. */
public interface TimingEvent {
}
