package unnamed;

/** The telemetry encoder of EncodedMessage143. */
public final class EncodedMessage143Encoder extends TelemetryEncoder {
    public static final EncodedMessage143Encoder INSTANCE = new EncodedMessage143Encoder();
}
