package unnamed;

/** The telemetry encoder of EncodedMessage011. */
public final class EncodedMessage011Encoder extends TelemetryEncoder {
    public static final EncodedMessage011Encoder INSTANCE = new EncodedMessage011Encoder();
}
