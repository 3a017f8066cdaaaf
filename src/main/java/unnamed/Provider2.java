/*
 * Provider contract that adds access to a ProviderConfig on top of BaseProvider.
 */
package unnamed;

public interface Provider2 extends BaseProvider {
    ProviderConfig getConfig();
}
