package unnamed;

/** Records the values it is given in order, oldest first. */
public class HistoryRecorder {
    /** The recorded values (a HistoryDeque). */
    public final Object entries = new HistoryDeque();
}
