package unnamed;

/** The Prf primitive type, as a registry lookup key. */
public interface PrfPrimitive {
}
