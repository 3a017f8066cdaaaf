package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Answers a phone-number verification call whose task failed, as an unknown test token is
 * answered: kind 6 (supported) with false, kind 7 (verify) with null.
 */
public final class FailureReply implements OnFailureListener {
    public final MethodResultHandler result;
    public final int kind;

    public FailureReply(MethodResultHandler result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 6:
                result.success(Boolean.FALSE);
                return;
            default:
                result.success(null);
                return;
        }
    }
}
