package unnamed;

/** The telemetry encoder of EncodedMessage002. */
public final class EncodedMessage002Encoder extends TelemetryEncoder {
    public static final EncodedMessage002Encoder INSTANCE = new EncodedMessage002Encoder();
}
