package unnamed;

/** Receives one outcome: a value, or a failure made by Failures.failureOf. */
public interface ResultSink {
    void deliver(Object result);
}
