package unnamed;

/** The handle of an open session of a channel. */
public interface SessionHandle {
}
