package unnamed;

/** A piece of work run under a lock or in a transaction; answers its value. */
public interface LockedSection {
    Object execute();
}
