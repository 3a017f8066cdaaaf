package unnamed;

/** A telemetry encoder that AppHelpers.configure registers for one of its message types. */
public final class X86EncoderRegistrar extends TelemetryEncoder {
    public static final X86EncoderRegistrar INSTANCE = new X86EncoderRegistrar();
}
