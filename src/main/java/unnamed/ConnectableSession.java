package unnamed;

/** A session that a connect task opens. */
public interface ConnectableSession {
    void connect();
}
