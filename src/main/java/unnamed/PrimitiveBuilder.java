package unnamed;

/** Builds a primitive from the key a container holds. */
public interface PrimitiveBuilder {
    Object constructPrimitive(KeyContainer primitives) throws java.security.GeneralSecurityException;
}
