package unnamed;

/** The telemetry encoder of EncodedMessage158. */
public final class EncodedMessage158Encoder extends TelemetryEncoder {
    public static final EncodedMessage158Encoder INSTANCE = new EncodedMessage158Encoder();
}
