package unnamed;

/** The telemetry encoder of EncodedMessage022. */
public final class EncodedMessage022Encoder extends TelemetryEncoder {
    public static final EncodedMessage022Encoder INSTANCE = new EncodedMessage022Encoder();
}
