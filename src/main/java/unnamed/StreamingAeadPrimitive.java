package unnamed;

/** The StreamingAead primitive type, as a registry lookup key. */
public interface StreamingAeadPrimitive {
}
