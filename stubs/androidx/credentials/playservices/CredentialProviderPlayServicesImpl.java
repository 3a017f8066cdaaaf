// Stand-in for androidx.credentials.playservices.CredentialProviderPlayServicesImpl (Credential Manager, Play services provider): only the members this app calls.
package androidx.credentials.playservices;

import kotlin.jvm.functions.Function1;

/**
 * The Play services credential provider. The static members are the success listeners its
 * requests attach to their Play services tasks: each hands the task's result to the callback
 * the request captured.
 */
public final class CredentialProviderPlayServicesImpl {
    public static final Companion Companion = new Companion();

    private CredentialProviderPlayServicesImpl() {
    }

    /** The provider's static helpers. */
    public static final class Companion {
        private Companion() {
        }
    }

    /** Success of a create-credential request. */
    public static void $r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(Function1 callback, Object result) {
        callback.invoke(result);
    }

    /** Success of a get-credential request. */
    public static void $r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8(Function1 callback, Object result) {
        callback.invoke(result);
    }

    /** Success of a clear-credential-state request. */
    public static void $r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y(Function1 callback, Object result) {
        callback.invoke(result);
    }
}
