package unnamed;

/** The telemetry encoder of EncodedMessage099. */
public final class EncodedMessage099Encoder extends TelemetryEncoder {
    public static final EncodedMessage099Encoder INSTANCE = new EncodedMessage099Encoder();
}
