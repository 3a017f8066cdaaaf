package unnamed;

/** The telemetry encoder of EncodedMessage140. */
public final class EncodedMessage140Encoder extends TelemetryEncoder {
    public static final EncodedMessage140Encoder INSTANCE = new EncodedMessage140Encoder();
}
