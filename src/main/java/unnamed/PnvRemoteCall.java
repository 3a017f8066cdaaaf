package unnamed;

/** The remote call of a verification request: kind 4 asks for support info, kind 5 for the credential payload. */
public final class PnvRemoteCall {
    public final Object request;
    public final int kind;

    public PnvRemoteCall(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }
}
