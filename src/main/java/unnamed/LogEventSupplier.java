package unnamed;

/** Builds a usage-log event only when the dispatcher asks for it. */
public interface LogEventSupplier {
    LogEvent createEvent();
}
