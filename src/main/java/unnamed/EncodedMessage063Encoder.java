package unnamed;

/** The telemetry encoder of EncodedMessage063. */
public final class EncodedMessage063Encoder extends TelemetryEncoder {
    public static final EncodedMessage063Encoder INSTANCE = new EncodedMessage063Encoder();
}
