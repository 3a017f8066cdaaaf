package unnamed;

/** The telemetry encoder of EncodedMessage078. */
public final class EncodedMessage078Encoder extends TelemetryEncoder {
    public static final EncodedMessage078Encoder INSTANCE = new EncodedMessage078Encoder();
}
