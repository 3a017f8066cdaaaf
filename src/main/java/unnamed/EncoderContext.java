package unnamed;

/** The context an Encoder writes a value into. */
public interface EncoderContext {
}
