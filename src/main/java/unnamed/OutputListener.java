package unnamed;

/** Receives the value a camera output completed with. */
public interface OutputListener {
    void onOutput(Object value);
}
