package unnamed;

/** The Signature primitive type, as a registry lookup key. */
public interface SignaturePrimitive {
}
