package unnamed;

/** The telemetry encoder of EncodedMessage127. */
public final class EncodedMessage127Encoder extends TelemetryEncoder {
    public static final EncodedMessage127Encoder INSTANCE = new EncodedMessage127Encoder();
}
