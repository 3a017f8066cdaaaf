package unnamed;

/** The kinds of the app events library's log output. */
public enum LoggingBehavior {
    APP_EVENTS
}
