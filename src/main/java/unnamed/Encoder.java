package unnamed;

/** Writes one value into an encoder context. */
public interface Encoder {
    void encode(Object value, Object context);
}
