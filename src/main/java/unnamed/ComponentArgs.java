package unnamed;

/**
 * A bag of related objects handed around together. For a screen recording it is the blinking
 * warning shown while the recorded screen is hidden: its window manager, label and animator.
 */
public final class ComponentArgs {
    public Object windowManager;
    public Object label;
    public Object animator;

    /** For a secure storage's key relocation: the storage, its options and the callback told at the end. */
    public Object storage;
    public Object options;
    public Object callback;

    public ComponentArgs() {
    }
}
