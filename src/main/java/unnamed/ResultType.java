package unnamed;

/** The type of a result that a ResultRecord carries. */
public interface ResultType {
}
