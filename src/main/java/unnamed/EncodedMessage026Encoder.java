package unnamed;

/** The telemetry encoder of EncodedMessage026. */
public final class EncodedMessage026Encoder extends TelemetryEncoder {
    public static final EncodedMessage026Encoder INSTANCE = new EncodedMessage026Encoder();
}
