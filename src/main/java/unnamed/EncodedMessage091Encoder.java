package unnamed;

/** The telemetry encoder of EncodedMessage091. */
public final class EncodedMessage091Encoder extends TelemetryEncoder {
    public static final EncodedMessage091Encoder INSTANCE = new EncodedMessage091Encoder();
}
