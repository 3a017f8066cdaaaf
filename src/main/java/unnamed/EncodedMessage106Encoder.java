package unnamed;

/** The telemetry encoder of EncodedMessage106. */
public final class EncodedMessage106Encoder extends TelemetryEncoder {
    public static final EncodedMessage106Encoder INSTANCE = new EncodedMessage106Encoder();
}
