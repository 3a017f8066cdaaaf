package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * How a failed server request is classified by its error code: transient errors are worth a retry,
 * login-recoverable ones need the user to sign in again.
 */
public final class RequestErrorRules {
    public static final Companion Companion = new Companion();

    public final Set<Integer> transientCodes;
    public final Set<Integer> loginRecoverableCodes;

    public RequestErrorRules(Set<Integer> transientCodes, Set<Integer> loginRecoverableCodes) {
        this.transientCodes = transientCodes;
        this.loginRecoverableCodes = loginRecoverableCodes;
    }

    /** Gives the default rules. */
    public static final class Companion {
        private RequestErrorRules defaultRules;

        public synchronized RequestErrorRules getDefault() {
            if (defaultRules == null) {
                defaultRules = new RequestErrorRules(
                    Collections.unmodifiableSet(new HashSet<>(Arrays.asList(2, 4, 9, 17, 341))),
                    Collections.unmodifiableSet(new HashSet<>(Arrays.asList(102, 190, 412))));
            }
            return defaultRules;
        }
    }
}
