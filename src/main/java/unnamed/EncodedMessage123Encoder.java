package unnamed;

/** The telemetry encoder of EncodedMessage123. */
public final class EncodedMessage123Encoder extends TelemetryEncoder {
    public static final EncodedMessage123Encoder INSTANCE = new EncodedMessage123Encoder();
}
