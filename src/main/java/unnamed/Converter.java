package unnamed;

/** Turns a value into the form its consumer takes. */
public interface Converter {
    Object convert(Object value);
}
