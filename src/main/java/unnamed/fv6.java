package unnamed;

/**
 * GeneratedMessageLite under the short names some generated messages use: g registers the
 * default instance, l answers dynamicMethod.
 */
public abstract class fv6 extends GeneratedMessageLite {

    /** Registers the default instance of a message class. */
    public static void g(Class<?> type, fv6 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    /** Answers the runtime's question number method, as dynamicMethod does. */
    public abstract Object l(int method, fv6 other);

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        return l(methodToInvoke, (fv6) arg);
    }
}
