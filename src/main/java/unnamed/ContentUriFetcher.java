package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Fetches the data behind a local Uri through a ContentResolver; subclasses say how the Uri is
 * opened and how the opened data is closed again.
 */
public abstract class ContentUriFetcher implements DataFetcher {
    public final int kind;
    public final Uri uri;
    public final ContentResolver contentResolver;
    public Object data;

    public ContentUriFetcher(int kind, Uri uri, ContentResolver contentResolver) {
        this.kind = kind;
        this.uri = uri;
        this.contentResolver = contentResolver;
    }

    public abstract Object loadResource(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;

    public abstract void close(Object data) throws IOException;

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        try {
            data = loadResource(contentResolver, uri);
            callback.onDataReady(data);
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                close(data);
            } catch (IOException e) {
                // Closing is best effort.
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
