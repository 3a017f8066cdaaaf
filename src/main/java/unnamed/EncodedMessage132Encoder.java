package unnamed;

/** The telemetry encoder of EncodedMessage132. */
public final class EncodedMessage132Encoder extends TelemetryEncoder {
    public static final EncodedMessage132Encoder INSTANCE = new EncodedMessage132Encoder();
}
