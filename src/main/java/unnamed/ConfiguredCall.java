/*
 * A BundleBase built from a BundleSource, with no behavior of its own.
 */
package unnamed;

public final class ConfiguredCall extends BundleBase {

    public ConfiguredCall(BundleSource source) {
        super(source);
    }
}
