package unnamed;

/** The telemetry encoder of EncodedMessage009. */
public final class EncodedMessage009Encoder extends TelemetryEncoder {
    public static final EncodedMessage009Encoder INSTANCE = new EncodedMessage009Encoder();
}
