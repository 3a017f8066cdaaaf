package unnamed;

/** Asks for runtime permissions; the granted permission names go to its result sink. */
public class PermissionRequester {
    public ResultSink resultSink;
}
