package unnamed;

/** A connection to the login service; listener takes its result. */
public final class ServiceClient {
    public LoginCallback listener;
}
