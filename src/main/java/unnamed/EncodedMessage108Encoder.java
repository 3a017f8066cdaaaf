package unnamed;

/** The telemetry encoder of EncodedMessage108. */
public final class EncodedMessage108Encoder extends TelemetryEncoder {
    public static final EncodedMessage108Encoder INSTANCE = new EncodedMessage108Encoder();
}
