package unnamed;

/** Usage-log event types of the bundled smart reply model and its remote config. */
public enum EventType {
    ON_DEVICE_SMART_REPLY_BLACKLIST_UPDATE,
    REMOTE_CONFIG_FETCH,
    REMOTE_CONFIG_ACTIVATE,
    INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN
}
