package unnamed;

/** The telemetry encoder of EncodedMessage032. */
public final class EncodedMessage032Encoder extends TelemetryEncoder {
    public static final EncodedMessage032Encoder INSTANCE = new EncodedMessage032Encoder();
}
