package unnamed;

/** The telemetry encoder of EncodedMessage136. */
public final class EncodedMessage136Encoder extends TelemetryEncoder {
    public static final EncodedMessage136Encoder INSTANCE = new EncodedMessage136Encoder();
}
