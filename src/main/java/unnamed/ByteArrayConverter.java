package unnamed;

/** Turns the bytes an image loader fetched into the data class it hands on. */
public interface ByteArrayConverter {
    /** The class of what convert returns. */
    Class getDataClass();

    Object convert(byte[] bytes);
}
