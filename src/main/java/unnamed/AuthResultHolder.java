package unnamed;

/** The answer of an auth lookup: one string value. */
public final class AuthResultHolder {
    public final String value;

    public AuthResultHolder(String value) {
        this.value = value;
    }
}
