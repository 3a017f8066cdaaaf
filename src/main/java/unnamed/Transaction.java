package unnamed;

/** A unit of work that runs as one transaction. */
public interface Transaction {
}
