/*
 * Looks up the key parameters registered under a name in the shared registry and wraps them in a
 * template.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KeysetLookup {
    public static ParametersTemplate templateFor(String str) throws GeneralSecurityException {
        KeyParameters parameters;
        NamedParametersRegistry registry = NamedParametersRegistry.instance;
        // The check and the get run under the registry's lock, so no other thread holding that
        // lock can change the map between them. An unknown name throws GeneralSecurityException.
        synchronized (registry) {
            if (registry.parametersByName.containsKey(str)) {
                parameters = (KeyParameters) registry.parametersByName.get(str);
            } else {
                throw new GeneralSecurityException("Name " + str + " does not exist");
            }
        }
        return new ParametersTemplate(parameters);
    }
}
