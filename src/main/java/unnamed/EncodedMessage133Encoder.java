package unnamed;

/** The telemetry encoder of EncodedMessage133. */
public final class EncodedMessage133Encoder extends TelemetryEncoder {
    public static final EncodedMessage133Encoder INSTANCE = new EncodedMessage133Encoder();
}
