package unnamed;

/** An image loader's resource: holds one decoded value. */
public interface ResourceHandle {
    Object get();
}
