package unnamed;

/** Parses serialized key parameters. */
public interface ParametersReader {
    KeyParameters parseParameters(KeyFields parameters) throws java.security.GeneralSecurityException;
}
