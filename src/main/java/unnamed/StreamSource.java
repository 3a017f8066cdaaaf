package unnamed;

/** A stream of media samples that a renderer reads from. */
public interface StreamSource {
}
