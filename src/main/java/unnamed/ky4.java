package unnamed;

/** A task that may fail with an exception, run by a k93 executor. */
public interface ky4 {
    void run() throws Exception;
}
