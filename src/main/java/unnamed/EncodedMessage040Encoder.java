package unnamed;

/** The telemetry encoder of EncodedMessage040. */
public final class EncodedMessage040Encoder extends TelemetryEncoder {
    public static final EncodedMessage040Encoder INSTANCE = new EncodedMessage040Encoder();
}
