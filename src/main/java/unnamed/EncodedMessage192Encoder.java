package unnamed;

/** The telemetry encoder of EncodedMessage192. */
public final class EncodedMessage192Encoder extends TelemetryEncoder {
    public static final EncodedMessage192Encoder INSTANCE = new EncodedMessage192Encoder();
}
