package unnamed;

/** Raised where a switch met a value that none of its branches covers. */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        Errors.noWhenBranchMatched();
    }
}
