package unnamed;

/** Receives the token info of one tokenize call for the completer of its future. */
public final class TokenCallback {
    public final InferenceService service;
    public final FutureCompleter completer;
    public final int kind;

    public TokenCallback(InferenceService service, FutureCompleter completer, int kind) {
        this.service = service;
        this.completer = completer;
        this.kind = kind;
    }
}
