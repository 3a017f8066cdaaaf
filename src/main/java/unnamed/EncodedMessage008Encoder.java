package unnamed;

/** The telemetry encoder of EncodedMessage008. */
public final class EncodedMessage008Encoder extends TelemetryEncoder {
    public static final EncodedMessage008Encoder INSTANCE = new EncodedMessage008Encoder();
}
