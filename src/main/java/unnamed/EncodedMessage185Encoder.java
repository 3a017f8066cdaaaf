package unnamed;

/** The telemetry encoder of EncodedMessage185. */
public final class EncodedMessage185Encoder extends TelemetryEncoder {
    public static final EncodedMessage185Encoder INSTANCE = new EncodedMessage185Encoder();
}
