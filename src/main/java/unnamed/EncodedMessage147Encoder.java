package unnamed;

/** The telemetry encoder of EncodedMessage147. */
public final class EncodedMessage147Encoder extends TelemetryEncoder {
    public static final EncodedMessage147Encoder INSTANCE = new EncodedMessage147Encoder();
}
