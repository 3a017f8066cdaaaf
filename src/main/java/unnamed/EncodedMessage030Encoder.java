package unnamed;

/** The telemetry encoder of EncodedMessage030. */
public final class EncodedMessage030Encoder extends TelemetryEncoder {
    public static final EncodedMessage030Encoder INSTANCE = new EncodedMessage030Encoder();
}
