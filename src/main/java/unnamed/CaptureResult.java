package unnamed;

/** The outcome of building a capture graph's outputs; CaptureSuccessResult is the success case. */
public interface CaptureResult {
}
