package unnamed;

/** A decoder failure with the platform diagnostic string. */
public class DecoderException extends Exception {
    public final String diagnosticInfo;

    public DecoderException(String message, Throwable cause, String diagnosticInfo) {
        super(message, cause);
        this.diagnosticInfo = diagnosticInfo;
    }
}
