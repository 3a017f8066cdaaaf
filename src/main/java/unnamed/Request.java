package unnamed;

/** A request that a Session runs. */
public interface Request {
}
