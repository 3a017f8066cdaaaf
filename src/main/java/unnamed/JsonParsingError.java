package unnamed;

/** Parsing JSON failed; code tells the parser that raised it. */
public class JsonParsingError extends JsonFormatException {
    public final int code;

    public JsonParsingError(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }
}
