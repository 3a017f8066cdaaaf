package unnamed;

/** One usage-log event, built on demand by a LogEventSupplier and handed to the log dispatcher. */
public interface LogEvent {
}
