package unnamed;

/** Which request a parameter update goes to. */
public enum RequestType {
    DEFAULT
}
