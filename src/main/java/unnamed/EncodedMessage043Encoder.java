package unnamed;

/** The telemetry encoder of EncodedMessage043. */
public final class EncodedMessage043Encoder extends TelemetryEncoder {
    public static final EncodedMessage043Encoder INSTANCE = new EncodedMessage043Encoder();
}
