package unnamed;

/** Turns capture requests of a camera session into capture sequences and submits them. */
public interface CaptureSequenceProcessor {
}
