package unnamed;

/** The telemetry encoder of EncodedMessage031. */
public final class EncodedMessage031Encoder extends TelemetryEncoder {
    public static final EncodedMessage031Encoder INSTANCE = new EncodedMessage031Encoder();
}
