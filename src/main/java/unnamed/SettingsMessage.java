/*
 * Holds a message made of a payload and two enum-coded fields. The enum fields are stored as raw
 * ints and turned back into StateCode and KindCode when read. One default instance is built and
 * registered with BundleSource when the class loads, and builders and the parser are derived from
 * it. dispatch answers numbered requests through MethodSwitchMap.ordinals, and the static setters
 * write straight into a given instance.
 */
package unnamed;

import java.util.Objects;

public final class SettingsMessage extends BundleSource {
    private static final SettingsMessage DEFAULT_INSTANCE;
    /**
     * Created lazily in dispatch and shared by every caller. It is volatile so that the
     * double-checked lock publishes it fully.
     */
    private static volatile MessageParser parser;
    private ur5 payload;
    /**
     * Raw enum numbers. A number with no matching constant is kept as is and read back as
     * UNRECOGNIZED.
     */
    private int kind_;
    private int state_;

    static {
        final var defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BundleSource.register(SettingsMessage.class, defaultInstance);
    }

    public SettingsMessage() {
        // The payload starts as ur5.b rather than null.
        payload = ur5.b;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.newMutableInstance();
    }

    public static void setPayload(final SettingsMessage instance, final ur5 value) {
        // A null value throws here and leaves the old payload in place.
        Objects.requireNonNull(value);
        instance.payload = value;
    }

    public static void setState(final SettingsMessage instance, final StateCode value) {
        final int number = value.getNumber();
        instance.state_ = number;
    }

    public static void setKind(final SettingsMessage instance, final KindCode value) {
        final int number = value.getNumber();
        instance.kind_ = number;
    }

    public ur5 getPayload() {
        return payload;
    }

    @Override
    public Object dispatch(final int index) {
        // index is one-based, and the switch map converts it to the case numbers below.
        switch (MethodSwitchMap.ordinals[index - 1]) {
            case 1:
                return new SettingsMessage();
            case 2:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 3:
                final Object[] objects = {"", "", ""};
                return new zw5(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The field is read once without the lock and checked again under the class lock,
                // so only one LazyParser is ever stored.
                MessageParser parser = SettingsMessage.parser;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = SettingsMessage.parser;
                        if (parser == null) {
                            parser = new LazyParser();
                            SettingsMessage.parser = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            default:
                throw null;
        }
    }

    public StateCode getState() {
        final StateCode stateCode = StateCode.forNumber(this.state_);
        // A number with no matching StateCode comes back as UNRECOGNIZED rather than null.
        return stateCode == null ? StateCode.UNRECOGNIZED : stateCode;
    }

    public KindCode getKind() {
        final KindCode kindCode = KindCode.forNumber(this.kind_);
        return kindCode == null ? KindCode.UNRECOGNIZED : kindCode;
    }
}
