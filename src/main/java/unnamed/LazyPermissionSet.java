/*
 * Runs the initializer at most once, under the object lock, then drops it so that what it refers
 * to can be collected.
 */
package unnamed;

/** A value computed by its initializer on first use, once. */
public final class LazyPermissionSet {
    private static final Object UNSET = new Object();

    private GestureListener initializer;
    /**
     * UNSET marks "not computed", so a null result still counts as computed.
     */
    private volatile Object value = UNSET;

    public LazyPermissionSet(GestureListener initializer) {
        this.initializer = initializer;
    }

    public boolean isInitialized() {
        return value != UNSET;
    }

    public synchronized Object getValue() {
        if (value == UNSET) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
