package unnamed;

/** The name under which a disk cache entry's write lock is registered. */
public final class LockKey {
    public final String name;

    public LockKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LockKey && ((LockKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
