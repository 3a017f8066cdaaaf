package unnamed;

/** Hands out file providers by kind and opens files by path. */
public interface ProviderFactory2 {
    Provider getProvider(int kind);

    ProviderSession open(String path) throws ProviderException;
}
