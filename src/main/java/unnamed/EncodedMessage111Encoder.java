package unnamed;

/** The telemetry encoder of EncodedMessage111. */
public final class EncodedMessage111Encoder extends TelemetryEncoder {
    public static final EncodedMessage111Encoder INSTANCE = new EncodedMessage111Encoder();
}
