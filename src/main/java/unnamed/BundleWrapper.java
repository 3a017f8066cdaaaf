/*
 * Adds nothing to BundleBase: the constructor hands its BundleSource node straight to the
 * superclass.
 */
package unnamed;

public final class BundleWrapper extends unnamed.BundleBase {
    public BundleWrapper(unnamed.BundleSource node) {
        super(node);
    }
}
