package unnamed;

/** A response read from JSON text. */
public interface JsonResponse {
    JsonResponse fromJson(String json) throws ResponseParseException;
}
