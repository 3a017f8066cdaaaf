package unnamed;

/** Told by an AudioOutput about its progress, on the executor it was set with. */
public interface OutputCallback {
}
