package unnamed;

/** Reads a key back from its serialized form (a SerializedKey). */
public interface KeyDeriver {
    Object deriveKey(Object serialization);
}
