package unnamed;

/** The telemetry encoder of EncodedMessage046. */
public final class EncodedMessage046Encoder extends TelemetryEncoder {
    public static final EncodedMessage046Encoder INSTANCE = new EncodedMessage046Encoder();
}
