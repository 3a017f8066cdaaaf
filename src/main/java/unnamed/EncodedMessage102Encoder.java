package unnamed;

/** The telemetry encoder of EncodedMessage102. */
public final class EncodedMessage102Encoder extends TelemetryEncoder {
    public static final EncodedMessage102Encoder INSTANCE = new EncodedMessage102Encoder();
}
