package unnamed;

/** Throwing helper of the frozen protobuf collections. */
public final class Check {
    private Check() {
    }

    /** Always throws UnsupportedOperationException: the collection is frozen. */
    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }
}
