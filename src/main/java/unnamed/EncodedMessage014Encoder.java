package unnamed;

/** The telemetry encoder of EncodedMessage014. */
public final class EncodedMessage014Encoder extends TelemetryEncoder {
    public static final EncodedMessage014Encoder INSTANCE = new EncodedMessage014Encoder();
}
