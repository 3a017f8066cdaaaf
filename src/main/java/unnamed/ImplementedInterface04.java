package unnamed;

/** Registers telemetry encoders, one for each message class. */
public interface ImplementedInterface04 {
    void configure(EncoderRegistry encoderRegistry);
}
