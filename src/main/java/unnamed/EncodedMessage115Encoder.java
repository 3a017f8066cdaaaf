package unnamed;

/** The telemetry encoder of EncodedMessage115. */
public final class EncodedMessage115Encoder extends TelemetryEncoder {
    public static final EncodedMessage115Encoder INSTANCE = new EncodedMessage115Encoder();
}
