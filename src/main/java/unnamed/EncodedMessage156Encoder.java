package unnamed;

/** The telemetry encoder of EncodedMessage156. */
public final class EncodedMessage156Encoder extends TelemetryEncoder {
    public static final EncodedMessage156Encoder INSTANCE = new EncodedMessage156Encoder();
}
