package unnamed;

/** The telemetry encoder of EncodedMessage087. */
public final class EncodedMessage087Encoder extends TelemetryEncoder {
    public static final EncodedMessage087Encoder INSTANCE = new EncodedMessage087Encoder();
}
