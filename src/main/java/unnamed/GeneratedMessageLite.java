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
    public Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        return dynamicMethod(MethodToInvoke.all()[methodToInvoke - 1]);
    }

    /** As dynamicMethod by number, for the messages that switch on the operation itself; each form hands over to the other. */
    public Object dynamicMethod(MethodToInvoke method) {
        return dynamicMethod(method.ordinal() + 1, null);
    }

    @Override
    public Object dynamicMethod(int method) {
        return dynamicMethod(method, null);
    }

    /** A new builder of this message type. */
    public Object newBuilderForType() {
        return dynamicMethod(5, null);
    }

    /** The parser of this message type. */
    public Parser getParserForType() {
        return (Parser) dynamicMethod(7, null);
    }

    /** Parses data into a message of defaultInstance's type (see BundleSource.parseFields). */
    public static GeneratedMessageLite parsePartialFrom(GeneratedMessageLite defaultInstance, ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        byte[] bytes = new byte[data.size()];
        data.copyTo(bytes, bytes.length);
        try {
            return (GeneratedMessageLite) parseFields(defaultInstance, bytes);
        } catch (ProtoParseException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }
}
