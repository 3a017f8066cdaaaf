package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Range checks of the protobuf byte strings. */
public final class Iterators implements Continuation {
    private Iterators() {
    }

    // As a verification step: kind 15 settles the support-info call, 18 the credential payload call.
    public PhoneNumberVerifier verifier;
    public int kind;

    public Iterators(PhoneNumberVerifier verifier, int kind) {
        this.verifier = verifier;
        this.kind = kind;
    }

    /** The call's task as the caller sees it: its result passed on, or a PnvException. */
    @Override
    public Object then(Task task) {
        String method = kind == 15 ? "getVerificationSupportInfo" : "getDigitalCredentialPayload";
        return PhoneNumberVerifier.handleResult(task, result -> result, method, PnvException.OPERATION_FAILED);
    }

    /** Always throws IllegalArgumentException: length runs past the size. */
    public static void checkRange(int length, int size) {
        throw new IllegalArgumentException("Length too large: " + length + size);
    }
}
