package unnamed;

/** The telemetry encoder of EncodedMessage059. */
public final class EncodedMessage059Encoder extends TelemetryEncoder {
    public static final EncodedMessage059Encoder INSTANCE = new EncodedMessage059Encoder();
}
