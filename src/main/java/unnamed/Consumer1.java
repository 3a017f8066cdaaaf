package unnamed;

/** Takes one value. */
public interface Consumer1 {
    void invoke(Object value);
}
