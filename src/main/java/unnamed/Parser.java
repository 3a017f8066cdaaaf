package unnamed;

/** The parser slot of a component holder. */
public interface Parser {
}
