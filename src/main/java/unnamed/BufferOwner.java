package unnamed;

/** The owner a SessionBuffer collects items for. */
public interface BufferOwner {
}
