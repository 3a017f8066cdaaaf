package unnamed;

/** A task run on another thread while the caller waits on a latch. */
public interface Runnable2 {
    void run();
}
