package unnamed;

/**
 * The parameter list of an app function that takes no arguments.
 */
public final class EmptyArguments {
    public static final EmptyArguments INSTANCE = new EmptyArguments();

    private EmptyArguments() {
    }
}
