package unnamed;

/** The telemetry encoder of EncodedMessage145. */
public final class EncodedMessage145Encoder extends TelemetryEncoder {
    public static final EncodedMessage145Encoder INSTANCE = new EncodedMessage145Encoder();
}
