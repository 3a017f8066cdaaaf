package unnamed;

/** The telemetry encoder of EncodedMessage037. */
public final class EncodedMessage037Encoder extends TelemetryEncoder {
    public static final EncodedMessage037Encoder INSTANCE = new EncodedMessage037Encoder();
}
