package unnamed;

import kotlin.jvm.functions.Function1;

/** Takes the success of a Play services clear-credential-state request: the sign-out's result (none). */
public interface CredentialClearCallback extends Function1<Object, Object> {
}
