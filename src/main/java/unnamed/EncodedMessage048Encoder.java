package unnamed;

/** The telemetry encoder of EncodedMessage048. */
public final class EncodedMessage048Encoder extends TelemetryEncoder {
    public static final EncodedMessage048Encoder INSTANCE = new EncodedMessage048Encoder();
}
