package unnamed;

/** The telemetry encoder of EncodedMessage200. */
public final class EncodedMessage200Encoder extends TelemetryEncoder {
    public static final EncodedMessage200Encoder INSTANCE = new EncodedMessage200Encoder();
}
