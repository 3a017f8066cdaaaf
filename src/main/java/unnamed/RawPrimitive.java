package unnamed;

/**
 * The primitive a key manager parses from a key's proto bytes, before the output prefix is put
 * in front (see PrefixedPrimitive); it declares no members of its own.
 */
public interface RawPrimitive {
}
