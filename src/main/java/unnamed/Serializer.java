package unnamed;

/** Writes its state as JSON text. */
public interface Serializer {
    String toJsonString();
}
