package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/** The registered primitive constructors, by key class and primitive class. */
public final class PrimitiveRegistry {
    public final Map constructors = new HashMap();

    /** Adds the entry; a different constructor for the same pair is refused. */
    public synchronized void register(PrimitiveConstructorEntry entry) throws GeneralSecurityException {
        PrimitiveConstructorEntry existing = (PrimitiveConstructorEntry) constructors.get(entry.index);
        if (existing != null && existing.constructor != entry.constructor) {
            throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + entry.index);
        }
        constructors.put(entry.index, entry);
    }
}
