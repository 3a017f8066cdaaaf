package unnamed;

/** The telemetry encoder of EncodedMessage169. */
public final class EncodedMessage169Encoder extends TelemetryEncoder {
    public static final EncodedMessage169Encoder INSTANCE = new EncodedMessage169Encoder();
}
