package unnamed;

/** A failure of a sign-in call with the code the plugin reports. */
public final class MappedError extends Exception {
    public final String code;

    public MappedError(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
