package unnamed;

/** One audio frame handed to an AudioOutput to write or discard. */
public final class Frame {
}
