package unnamed;

/** An audio source being released. */
public final class AudioInput {
}
