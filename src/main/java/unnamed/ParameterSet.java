package unnamed;

/** The parameters a player's listeners are told about. */
public final class ParameterSet {
}
