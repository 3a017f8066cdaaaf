package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated protobuf-lite messages. Each message class registers its default instance
 * once and answers the runtime's questions through dynamicMethod, by method number:
 * 1 memoized isInitialized, 3 message info, 4 new mutable instance, 5 new builder,
 * 6 default instance. A builder changes its own field-for-field copy (BundleSource).
 */
public abstract class GeneratedMessageLite extends BundleSource implements MessageContract {
    private static final Map<Class<?>, GeneratedMessageLite> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** Fields read that this message type does not know, or null when there were none. */
    public UnknownFieldSet unknownFields;

    /** Calls a getter (or hazzer) of message by reflection. */
    public static Object invokeGetter(Method method, Object message) {
        try {
            return method.invoke(message);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }

    /** Registers the default instance of a message class. */
    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /** The default instance registered for type, or null before its class was loaded. */
    public static GeneratedMessageLite getDefaultInstance(Class<?> type) {
        return DEFAULT_INSTANCES.get(type);
    }

    /** Answers the runtime's question number methodToInvoke (see the class comment). */
    public abstract Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg);
}
