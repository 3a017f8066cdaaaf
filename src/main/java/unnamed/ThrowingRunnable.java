/*
 * A task whose run may throw OutputEvent or RunFailedException.
 */
package unnamed;

public interface ThrowingRunnable {
    void run() throws OutputEvent, RunFailedException;
}
