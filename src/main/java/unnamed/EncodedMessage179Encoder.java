package unnamed;

/** The telemetry encoder of EncodedMessage179. */
public final class EncodedMessage179Encoder extends TelemetryEncoder {
    public static final EncodedMessage179Encoder INSTANCE = new EncodedMessage179Encoder();
}
