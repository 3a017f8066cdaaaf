package unnamed;

/** Holds the writer side of a channel. */
public interface VerifierHolder {
}
