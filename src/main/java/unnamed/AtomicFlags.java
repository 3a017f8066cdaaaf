/*
 * Makes OnceFlag instances, passing the initial value straight to the constructor.
 */
package unnamed;

/** Creates atomic flags. */
public final class AtomicFlags {
    private AtomicFlags() {
    }

    public static OnceFlag create(boolean initial) {
        return new OnceFlag(initial);
    }
}
