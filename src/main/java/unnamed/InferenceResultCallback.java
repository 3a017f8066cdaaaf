package unnamed;

/** Receives the result of one runInference call for the completer of its future. */
public final class InferenceResultCallback {
    public final InferenceService service;
    public final FutureCompleter completer;

    public InferenceResultCallback(InferenceService service, FutureCompleter completer) {
        this.service = service;
        this.completer = completer;
    }
}
