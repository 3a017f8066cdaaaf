package unnamed;

/** What a failed requirement does: throw, log, or nothing. */
public enum FailureMode {
    STRICT,
    LOG,
    QUIET
}
