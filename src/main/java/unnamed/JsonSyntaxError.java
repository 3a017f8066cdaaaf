package unnamed;

/** The JSON text is not valid JSON. */
public final class JsonSyntaxError extends JsonParsingError {
    public JsonSyntaxError(String message, int code) {
        super(message, null, code);
    }

    public JsonSyntaxError(Throwable cause, int code) {
        super(cause.toString(), cause, code);
    }
}
