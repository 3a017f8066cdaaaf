package unnamed;

/** Normalizes text and encodes it as fixed-length model input. */
public interface TextEncoder {
    String normalizeWhitespace(String value);

    int[] stringToPaddedBytes(String value);
}
