package unnamed;

/** The telemetry encoder of EncodedMessage061. */
public final class EncodedMessage061Encoder extends TelemetryEncoder {
    public static final EncodedMessage061Encoder INSTANCE = new EncodedMessage061Encoder();
}
