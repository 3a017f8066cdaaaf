package unnamed;

/** The telemetry encoder of EncodedMessage157. */
public final class EncodedMessage157Encoder extends TelemetryEncoder {
    public static final EncodedMessage157Encoder INSTANCE = new EncodedMessage157Encoder();
}
