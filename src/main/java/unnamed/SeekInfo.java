package unnamed;

/** Seek information an extractor reports for its stream. */
public interface SeekInfo {
}
