package unnamed;

/** The common type of the camera pipeline's wrapped objects. */
public interface ServiceScope {
}
