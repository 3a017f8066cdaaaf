package unnamed;

import android.os.Handler;

import java.util.List;

/**
 * Work on the media store helper's worker threads, told apart by kind. Kind 12 finishes a move
 * after the user allowed the write request: it moves the files again and answers with the count
 * moved before the request (queueIndex) plus the count moved now.
 */
public final class PendingMediaTask implements Runnable {
    public final int kind;
    public final MediaStoreHelper store;
    public final List files;
    public final String path;
    public final MethodResultHandler methodResult;

    public PendingMediaTask(MediaStoreHelper store, List files, String path, MethodResultHandler methodResult, int kind) {
        this.kind = kind;
        this.store = store;
        this.files = files;
        this.path = path;
        this.methodResult = methodResult;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                Pair2 moved = store.moveToRelativePath(path, files);
                int total = store.queueIndex + (Integer) moved.first;
                // The answer goes out on the main thread.
                ((Handler) store.handler).post(() -> methodResult.success(total));
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
