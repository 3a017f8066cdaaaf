package unnamed;

/** The telemetry encoder of EncodedMessage150. */
public final class EncodedMessage150Encoder extends TelemetryEncoder {
    public static final EncodedMessage150Encoder INSTANCE = new EncodedMessage150Encoder();
}
