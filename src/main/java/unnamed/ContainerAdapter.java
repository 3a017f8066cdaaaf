/*
 * Adds nothing to BundleBase; the constructor only passes the source to the superclass.
 */
package unnamed;

public final class ContainerAdapter extends BundleBase {
   public ContainerAdapter(BundleSource source) {
      super(source);
   }
}
