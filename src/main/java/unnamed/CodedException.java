package unnamed;

/** An unchecked exception that carries a numeric error code beside its message. */
public class CodedException extends RuntimeException {
    public final int code;

    public CodedException(String message, int code) {
        super(message);
        this.code = code;
    }
}
