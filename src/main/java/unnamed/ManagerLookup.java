package unnamed;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The key managers, by key type URL, that make primitives from keys known only by their proto form. */
public final class ManagerLookup {
    public static final ManagerLookup GLOBAL = new ManagerLookup();

    /** A key manager: the primitive class it makes, and the parsing of a serialized key into one. */
    public interface Manager {
        Class getPrimitiveClass();

        Object parseKey(KeyTypeUrl serializedKey) throws GeneralSecurityException;
    }

    public final Map<String, Manager> managers = new ConcurrentHashMap<>();

    /** The manager of typeUrl; it must make primitives of primitiveClass. */
    public Manager forPrimitive(Class primitiveClass, String typeUrl) throws GeneralSecurityException {
        Manager manager = managers.get(typeUrl);
        if (manager == null) {
            throw new GeneralSecurityException("No key manager found for key type " + typeUrl);
        }
        if (!primitiveClass.equals(manager.getPrimitiveClass())) {
            throw new GeneralSecurityException("Primitive type " + primitiveClass.getName()
                + " not supported by key manager of type " + typeUrl);
        }
        return manager;
    }
}
