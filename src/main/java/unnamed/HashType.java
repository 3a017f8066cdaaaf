package unnamed;

/** The hash function of an HMAC. DEFAULT_HASH is SHA-256. */
public final class HashType {
    public static final HashType DEFAULT_HASH = new HashType("SHA256");

    public final String name;

    private HashType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
