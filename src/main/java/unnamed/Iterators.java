package unnamed;

/** Range checks of the protobuf byte strings. */
public final class Iterators {
    private Iterators() {
    }

    /** Always throws IllegalArgumentException: length runs past the size. */
    public static void checkRange(int length, int size) {
        throw new IllegalArgumentException("Length too large: " + length + size);
    }
}
