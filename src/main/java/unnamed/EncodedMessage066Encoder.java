package unnamed;

/** The telemetry encoder of EncodedMessage066. */
public final class EncodedMessage066Encoder extends TelemetryEncoder {
    public static final EncodedMessage066Encoder INSTANCE = new EncodedMessage066Encoder();
}
