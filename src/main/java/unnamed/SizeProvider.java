package unnamed;

/** Something whose size is worked out on demand. */
public interface SizeProvider {
    int computeSize();
}
