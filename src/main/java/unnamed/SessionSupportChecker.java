package unnamed;

/** Whether a camera can run a given session configuration. */
public interface SessionSupportChecker {
    boolean decodeImage(SessionConfigSpec resourceData);
}
