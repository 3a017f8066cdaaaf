package unnamed;

/** The telemetry encoder of EncodedMessage138. */
public final class EncodedMessage138Encoder extends TelemetryEncoder {
    public static final EncodedMessage138Encoder INSTANCE = new EncodedMessage138Encoder();
}
