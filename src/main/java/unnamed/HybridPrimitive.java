package unnamed;

/** The Hybrid primitive type, as a registry lookup key. */
public interface HybridPrimitive {
}
