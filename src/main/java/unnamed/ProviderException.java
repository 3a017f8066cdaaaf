package unnamed;

/** A file could not be opened through a ProviderFactory2. */
public final class ProviderException extends Exception {
    public ProviderException(String message) {
        super(message);
    }
}
