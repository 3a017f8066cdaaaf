package unnamed;

/** A telemetry encoder that AppHelpers.configure registers for one of its message types. */
public final class VersionedEncoderRegistration extends TelemetryEncoder {
    public static final VersionedEncoderRegistration INSTANCE = new VersionedEncoderRegistration();
}
