package unnamed;

/** Holds the current access token; null while no one is logged in. */
public final class kv5 {
    public static volatile m2 current;

    private kv5() {
    }

    public static m2 b() {
        return current;
    }
}
