package unnamed;

/** The telemetry encoder of EncodedMessage181. */
public final class EncodedMessage181Encoder extends TelemetryEncoder {
    public static final EncodedMessage181Encoder INSTANCE = new EncodedMessage181Encoder();
}
