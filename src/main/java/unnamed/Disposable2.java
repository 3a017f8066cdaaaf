package unnamed;

/** A supplier of one value, built on demand. */
public interface Disposable2 {
    Object get();
}
