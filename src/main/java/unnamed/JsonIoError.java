package unnamed;

/** Reading the JSON text failed. */
public final class JsonIoError extends JsonParsingError {
    public JsonIoError(Throwable cause, int code) {
        super(cause.toString(), cause, code);
    }
}
