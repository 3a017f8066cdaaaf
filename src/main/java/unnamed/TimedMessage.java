package unnamed;

/**
 * Message type with a timestamp, an item collection, a nested message and a score. A shared
 * default instance is registered with p66 when the class loads. The h method answers numbered
 * requests: 1 gives byte 1, 3 gives field metadata, 4 a new instance, 5 a ub5 built on the
 * default, and 6 the default itself. parseFrom hands byte parsing to p66.g with that default.
 */
public final class TimedMessage extends p66 {
    private static final TimedMessage DEFAULT_INSTANCE;
    private int zzb;
    private long zzd;
    private x66 zze = l76.e;
    private l66 zzf;
    private float zzg;

    @Override
    public final Object h(int methodToInvoke) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                return new m76(DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                                "",
                                "",
                                "",
                                lp7.class,
                                "",
                                ""
                        });
            case 4:
                return new TimedMessage();
            case 5:
                return new ub5(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
        }
        // Any other request number throws a NullPointerException.
        throw null;
    }

    public static TimedMessage parseFrom(byte[] data, m66 extensionRegistry)
            throws z66 {
        return (TimedMessage) p66.g(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TimedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final  long getTimestamp() {
        return zzd;
    }

    public final  x66 getItems() {
        return zze;
    }

    public final  l66 getNestedMessage() {
        // Returns l66.j() instead of null when the nested message is unset.
        return zzf == null ? l66.j() : zzf;
    }

    public final  float getScore() {
        return zzg;
    }

    static {
        // Must run before any h(5), h(6), h(3) or parseFrom use, which all read DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new TimedMessage();
        p66.e(TimedMessage.class, DEFAULT_INSTANCE);
    }
}
