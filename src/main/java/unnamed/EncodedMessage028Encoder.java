package unnamed;

/** The telemetry encoder of EncodedMessage028. */
public final class EncodedMessage028Encoder extends TelemetryEncoder {
    public static final EncodedMessage028Encoder INSTANCE = new EncodedMessage028Encoder();
}
