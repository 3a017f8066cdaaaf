package unnamed;

public final class EventEncoderConfig2 implements Encoder {
    public static final EventEncoderConfig2 INSTANCE = new EventEncoderConfig2();

    static {
        // Registers configs for field numbers 1 to 4 of EventMessage once, when the class is
        // loaded.
        ConfigRegistry.register(ConfigRegistry.createConfig(EventMessage.class, new FieldConfig(1, Strategy.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.createConfig(EventMessage.class, new FieldConfig(2, Strategy.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.createConfig(EventMessage.class, new FieldConfig(3, Strategy.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.createConfig(EventMessage.class, new FieldConfig(4, Strategy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
