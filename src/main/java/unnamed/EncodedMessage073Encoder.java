package unnamed;

/** The telemetry encoder of EncodedMessage073. */
public final class EncodedMessage073Encoder extends TelemetryEncoder {
    public static final EncodedMessage073Encoder INSTANCE = new EncodedMessage073Encoder();
}
