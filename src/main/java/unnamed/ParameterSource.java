package unnamed;

/** Points at the owner whose current parameters are handed to listeners. */
public final class ParameterSource {
    public final ParameterOwner owner;

    public ParameterSource(ParameterOwner owner) {
        this.owner = owner;
    }
}
