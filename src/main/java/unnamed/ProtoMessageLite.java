/*
 * Creates DEFAULT_INSTANCE at class load and registers it with fv6. l answers numbered requests
 * after subtracting one: 1 gives the byte 1, 3 a k57 built from the default instance and a
 * six-entry array, 4 a new instance, 5 a ProtoFactory over the default instance, 6 the default
 * instance, and any other number null.
 */
package unnamed;

public final class ProtoMessageLite extends fv6 implements e37 {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private boolean hasValue;
    private int kind = 1;
    private String name = "";

    static {
        ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        fv6.g(ProtoMessageLite.class, protoMessageLite);
    }

    @Override
    public final Object l(int i, fv6 generatedMessageLite) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", ProtoDefaults.VALIDATOR, "", ""};
            ProtoMessageLite protoMessageLite = DEFAULT_INSTANCE;
            return new k57(protoMessageLite, "", objArr);
        }
        if (i2 == 3) {
            return new ProtoMessageLite();
        }
        if (i2 == 4) {
            return new ProtoFactory(19, DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
