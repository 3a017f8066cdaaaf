package unnamed;

/** Base of the requests sent to the camera device manager. */
public abstract class CommandBase {
}
