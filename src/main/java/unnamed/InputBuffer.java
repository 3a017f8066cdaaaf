package unnamed;

/** A buffer that a sample consumer hands out for queuing encoded input. */
public class InputBuffer {
}
