package unnamed;

import java.security.GeneralSecurityException;

/** Looks up an object by name, e.g. a JCA engine by algorithm. */
public interface StringResolver {
    Object resolve(String name) throws GeneralSecurityException;
}
