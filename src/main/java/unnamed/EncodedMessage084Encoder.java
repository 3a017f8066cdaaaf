package unnamed;

/** The telemetry encoder of EncodedMessage084. */
public final class EncodedMessage084Encoder extends TelemetryEncoder {
    public static final EncodedMessage084Encoder INSTANCE = new EncodedMessage084Encoder();
}
