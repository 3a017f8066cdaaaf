package unnamed;

/** Native side of an audio source: report hands it an error with its kind (1 codec, 0 other). */
public interface SourceHandle {
    void report(String message, int kind, Throwable error);
}
