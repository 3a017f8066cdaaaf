package unnamed;

import kotlin.jvm.functions.Function1;

/** Takes the success of a Play services get-credential request: the credential found. */
public interface CredentialFetchCallback extends Function1<Object, Object> {
}
