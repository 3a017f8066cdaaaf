package unnamed;

/** Where a buffer handed to a buffer consumer came from. */
public interface BufferSource {
}
