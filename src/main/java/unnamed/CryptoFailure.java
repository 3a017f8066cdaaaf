package unnamed;

/** A failure of the decryption of a sample. */
public class CryptoFailure extends Exception {
    public CryptoFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
