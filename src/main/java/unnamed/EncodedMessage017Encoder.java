package unnamed;

/** The telemetry encoder of EncodedMessage017. */
public final class EncodedMessage017Encoder extends TelemetryEncoder {
    public static final EncodedMessage017Encoder INSTANCE = new EncodedMessage017Encoder();
}
