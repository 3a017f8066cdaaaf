package unnamed;

/** The telemetry encoder of EncodedMessage088. */
public final class EncodedMessage088Encoder extends TelemetryEncoder {
    public static final EncodedMessage088Encoder INSTANCE = new EncodedMessage088Encoder();
}
