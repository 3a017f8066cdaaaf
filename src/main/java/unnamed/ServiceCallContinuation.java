/*
 * Resumes TrustedMutualsAppFunctionService.handleRequest. invokeSuspend stores the outcome in
 * result, sets the sign bit of label, then calls handleRequest again with a null first argument
 * and this continuation. ids, items and token are not touched here.
 */
package unnamed;

public final class ServiceCallContinuation extends unnamed.ContinuationBase {
    public unnamed.AppActions ids;
    public java.util.List items;
    public int label;
    public java.lang.Object result;
    public final org.renlebex.android.TrustedMutualsAppFunctionService service;
    public java.lang.String token;

    public ServiceCallContinuation(org.renlebex.android.TrustedMutualsAppFunctionService trustedMutualsAppFunctionService, unnamed.ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = trustedMutualsAppFunctionService;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.service.handleRequest(null, this);
    }
}
