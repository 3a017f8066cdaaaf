package unnamed;

/** The metadata that goes with a ResultRecord. */
public interface ResultMetadata {
}
