package unnamed;

/** The telemetry encoder of EncodedMessage035. */
public final class EncodedMessage035Encoder extends TelemetryEncoder {
    public static final EncodedMessage035Encoder INSTANCE = new EncodedMessage035Encoder();
}
