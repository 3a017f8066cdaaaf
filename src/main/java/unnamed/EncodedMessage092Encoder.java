package unnamed;

/** The telemetry encoder of EncodedMessage092. */
public final class EncodedMessage092Encoder extends TelemetryEncoder {
    public static final EncodedMessage092Encoder INSTANCE = new EncodedMessage092Encoder();
}
