package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Play services status codes the credential provider treats specially. */
public final class ApiCodes {
    /** Play services status codes after which a request may be retried: network and internal errors. */
    public static final Set<Integer> RETRYABLE = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(7, 8)));

    private ApiCodes() {
    }
}
