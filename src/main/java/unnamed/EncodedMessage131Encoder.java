package unnamed;

/** The telemetry encoder of EncodedMessage131. */
public final class EncodedMessage131Encoder extends TelemetryEncoder {
    public static final EncodedMessage131Encoder INSTANCE = new EncodedMessage131Encoder();
}
