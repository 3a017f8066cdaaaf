package unnamed;

/** An audio track failure with the platform error code. */
public class AudioSinkException extends Exception {
    public final int errorCode;

    public AudioSinkException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
