package unnamed;

/** The input of a format conversion. */
public interface ConversionSource {
}
