/*
 * Passes a BundleSource message unchanged to BundleBase and adds nothing of its own.
 */
package unnamed;

public final class MessageLiteWrapper extends BundleBase {
   public MessageLiteWrapper(BundleSource messageLite) {
      super(messageLite);
   }
}
