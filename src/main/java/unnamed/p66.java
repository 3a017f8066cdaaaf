package unnamed;

/**
 * GeneratedMessageLite under the short names some generated messages use: e registers the
 * default instance, g parses, h answers dynamicMethod.
 */
public abstract class p66 extends GeneratedMessageLite {

    /** Registers the default instance of a message class. */
    public static void e(Class<?> type, p66 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    /** Parses data into a message of defaultInstance's type (see BundleSource.parseFields). */
    public static p66 g(p66 defaultInstance, byte[] data, m66 extensionRegistry) throws z66 {
        try {
            return (p66) parseFields(defaultInstance, data);
        } catch (ProtoParseException e) {
            throw new z66(e.getMessage());
        }
    }

    /** Answers the runtime's question number methodToInvoke, as dynamicMethod does. */
    public abstract Object h(int methodToInvoke);

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        return h(methodToInvoke);
    }
}
