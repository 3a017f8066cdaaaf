package unnamed;

/** The telemetry encoder of EncodedMessage055. */
public final class EncodedMessage055Encoder extends TelemetryEncoder {
    public static final EncodedMessage055Encoder INSTANCE = new EncodedMessage055Encoder();
}
