/*
 * Answers the lite runtime's method requests for a message with an empty field layout, handing out
 * the default instance registered in the static block, and new instances and builders for it.
 */
package unnamed;

/** The message type of TimedMessage's repeated items; its layout is not known here. */
public final class lp7 extends p66 {
    private static final lp7 DEFAULT_INSTANCE = new lp7();

    static {
        p66.e(lp7.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object h(int methodToInvoke) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                return new m76(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new lp7();
            case 5:
                return new ub5(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Unknown method numbers give null.
                return null;
        }
    }
}
