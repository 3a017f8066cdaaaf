/*
 * Adds nothing to BundleBase: the constructor hands its BundleSource node straight to the
 * superclass.
 */
package unnamed;

public final class EventWrapper extends unnamed.BundleBase {
    public EventWrapper(unnamed.BundleSource node) {
        super(node);
    }
}
