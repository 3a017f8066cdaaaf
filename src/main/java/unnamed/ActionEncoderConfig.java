package unnamed;

public final class ActionEncoderConfig implements Encoder {
    public static final ActionEncoderConfig INSTANCE = new ActionEncoderConfig();

    static {
        // Registers configs for field numbers 1 to 6 of ProtoMessage once. Static initializers run
        // in order, so INSTANCE already exists when this runs.
        ConfigRegistry.register(ConfigRegistry.createConfigFor(ProtoMessage.class, new ValueEntry(1, EncodingMode.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.createConfigFor(ProtoMessage.class, new ValueEntry(2, EncodingMode.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.createConfigFor(ProtoMessage.class, new ValueEntry(3, EncodingMode.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.createConfigFor(ProtoMessage.class, new ValueEntry(4, EncodingMode.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.createConfigFor(ProtoMessage.class, new ValueEntry(5, EncodingMode.DEFAULT)));
        ConfigRegistry.register(ConfigRegistry.createConfigFor(ProtoMessage.class, new ValueEntry(6, EncodingMode.DEFAULT)));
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
