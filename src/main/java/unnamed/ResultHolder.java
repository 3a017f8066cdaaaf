package unnamed;

/** The reply to a call that answers with no value: success, or the error it failed with. */
public interface ResultHolder {
    void success();

    void error(Throwable error);
}
