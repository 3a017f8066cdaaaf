package unnamed;

/** The sender slot of a component holder. */
public interface Sender {
}
