package unnamed;

/** The telemetry encoder of EncodedMessage176. */
public final class EncodedMessage176Encoder extends TelemetryEncoder {
    public static final EncodedMessage176Encoder INSTANCE = new EncodedMessage176Encoder();
}
