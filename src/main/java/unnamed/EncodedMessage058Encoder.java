package unnamed;

/** The telemetry encoder of EncodedMessage058. */
public final class EncodedMessage058Encoder extends TelemetryEncoder {
    public static final EncodedMessage058Encoder INSTANCE = new EncodedMessage058Encoder();
}
