package unnamed;

/** Usage-log event types of the smart reply client: made, and one suggestion call. */
public enum ApiEventType {
    ON_DEVICE_SMART_REPLY_CREATE,
    ON_DEVICE_SMART_REPLY_DETECT
}
