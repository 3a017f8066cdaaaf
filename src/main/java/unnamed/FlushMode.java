package unnamed;

/** When logged app events are sent: on the library's own schedule, or only when the app asks. */
public enum FlushMode {
    AUTO,
    EXPLICIT_ONLY
}
