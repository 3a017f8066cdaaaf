/*
 * A command holding a request id that is checked non-null at construction, plus a fresh CloseGuard
 * for each instance; toString shows the id through Strings.describe inside
 * "RequestCloseById(...)".
 */
package unnamed;

public final class CloseRequest extends unnamed.CommandBase {
    public final unnamed.CloseGuard pending;
    public final java.lang.String requestId;

    public CloseRequest(java.lang.String requestId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.requestId = requestId;
        this.pending = new unnamed.CloseGuard();
    }

    @Override
    public final java.lang.String toString() {
        return "RequestCloseById(" + unnamed.Strings.describe(this.requestId) + ")";
    }
}
