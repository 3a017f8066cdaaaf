package unnamed;

/** The telemetry encoder of EncodedMessage064. */
public final class EncodedMessage064Encoder extends TelemetryEncoder {
    public static final EncodedMessage064Encoder INSTANCE = new EncodedMessage064Encoder();
}
