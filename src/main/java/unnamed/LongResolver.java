package unnamed;

/** Looks up the value for a long key; the key may be null. */
public interface LongResolver {
    Object resolve(Long key);
}
