package unnamed;

/** The telemetry encoder of EncodedMessage006. */
public final class EncodedMessage006Encoder extends TelemetryEncoder {
    public static final EncodedMessage006Encoder INSTANCE = new EncodedMessage006Encoder();
}
