package unnamed;

/** Something whose current state answers a channel call. */
public interface StateSource {
    Object snapshot();
}
