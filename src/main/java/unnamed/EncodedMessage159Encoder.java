package unnamed;

/** The telemetry encoder of EncodedMessage159. */
public final class EncodedMessage159Encoder extends TelemetryEncoder {
    public static final EncodedMessage159Encoder INSTANCE = new EncodedMessage159Encoder();
}
