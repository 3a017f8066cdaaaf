package unnamed;

/** Holds the parameters currently in force. */
public final class ParameterOwner {
    public ParameterSet parameters;
}
