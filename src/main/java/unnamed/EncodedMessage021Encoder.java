package unnamed;

/** The telemetry encoder of EncodedMessage021. */
public final class EncodedMessage021Encoder extends TelemetryEncoder {
    public static final EncodedMessage021Encoder INSTANCE = new EncodedMessage021Encoder();
}
