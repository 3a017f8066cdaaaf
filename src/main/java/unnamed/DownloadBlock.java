package unnamed;

import com.google.mlkit.genai.common.DownloadCallback;
import com.google.mlkit.genai.common.GenAiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 25 runs a model download and settles the completer: null when the download completed, the
 * failure otherwise, which the callback hears of as well.
 */
public final class DownloadBlock implements Function2 {
    public final DownloadRepository repository;
    public final FutureCompleter completer;
    public final DownloadCallback callback;
    public final Object completion;
    public final int kind;

    public DownloadBlock(DownloadRepository repository, FutureCompleter completer, DownloadCallback callback, Object completion, int kind) {
        this.repository = repository;
        this.completer = completer;
        this.callback = callback;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            repository.download(callback);
            callback.onDownloadCompleted();
            completer.set(null);
        } catch (GenAiException e) {
            callback.onDownloadFailed(e);
            completer.setException(e);
        }
        return Unit.INSTANCE;
    }
}
