package unnamed;

/** The telemetry encoder of EncodedMessage184. */
public final class EncodedMessage184Encoder extends TelemetryEncoder {
    public static final EncodedMessage184Encoder INSTANCE = new EncodedMessage184Encoder();
}
