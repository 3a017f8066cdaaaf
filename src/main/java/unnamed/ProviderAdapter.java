/*
 * Forwards provider lookups to a DefaultProviderFactory it owns, and wraps each session opened by
 * that factory in a SessionAdapter.
 */
package unnamed;

public final class ProviderAdapter implements ProviderFactory2 {

  public final DefaultProviderFactory delegate = new DefaultProviderFactory();

  @Override
  public final Provider getProvider(int classField) {
    return this.delegate.getProvider(classField);
  }

  @Override
  public final ProviderSession open(String str) throws ProviderException {
    return new SessionAdapter(this.delegate.open(str));
  }
}
