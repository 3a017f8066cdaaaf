package unnamed;

/** A callback of no value. */
public interface GestureListener {
    Object invoke();
}
