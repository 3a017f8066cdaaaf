package unnamed;

/** The nested message of TimedMessage; its layout is not known here, so j's default instance is all it is read as. */
public final class l66 extends p66 {
    private static final l66 DEFAULT_INSTANCE = new l66();

    static {
        p66.e(l66.class, DEFAULT_INSTANCE);
    }

    public static l66 j() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object h(int methodToInvoke) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                return new m76(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new l66();
            case 5:
                return new ub5(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
