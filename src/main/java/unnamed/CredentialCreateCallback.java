package unnamed;

import kotlin.jvm.functions.Function1;

/** Takes the success of a Play services create-credential request: the created credential's response. */
public interface CredentialCreateCallback extends Function1<Object, Object> {
}
