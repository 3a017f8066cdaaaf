package unnamed;

import com.google.mlkit.genai.common.DownloadCallback;
import com.google.mlkit.genai.common.GenAiException;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineScope;

/**
 * Downloads the on-device model of a GenAI feature. No model source is bundled with this build,
 * so a download reports that none is available.
 */
public final class DownloadRepository {
    public final CoroutineScope scope;
    public final Executor executor;

    public DownloadRepository(CoroutineScope scope, Executor executor) {
        this.scope = scope;
        this.executor = executor;
    }

    public void download(DownloadCallback callback) throws GenAiException {
        throw new GenAiException("No on-device model is available to download", null);
    }
}
