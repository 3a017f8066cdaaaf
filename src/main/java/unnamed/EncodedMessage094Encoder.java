package unnamed;

/** The telemetry encoder of EncodedMessage094. */
public final class EncodedMessage094Encoder extends TelemetryEncoder {
    public static final EncodedMessage094Encoder INSTANCE = new EncodedMessage094Encoder();
}
