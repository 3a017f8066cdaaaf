package unnamed;

/** An HMAC key, as the primitive factories look its class up. */
public interface HmacKeyValue {
}
