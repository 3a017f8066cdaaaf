package unnamed;

/** The requested audio setup that an encoder profile is resolved against. */
public final class AudioProfileSource {
}
