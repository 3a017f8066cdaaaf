/*
 * Each mode gives the source and data fields different roles. Mode 0 queries the Context's content
 * resolver for the Uri in data. Mode 1 hands the byte array in source to the ByteArrayConverter in
 * data. Any other mode decodes the string in source and keeps the result in data until cleanup
 * closes it. Every result goes to the DataCallback given to loadData, and getDataSource reports
 * LOCAL whatever the mode.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches local data in one of three modes: 0 resolves the file path of a content Uri,
 * 1 converts a byte array, 2 decodes a data URL into a stream.
 */
public final class UriDataFetcher implements DataFetcher {
    public static final String[] PROJECTION = {"_data"};

    public final int mode;
    public final Object source;
    public Object data;

    public UriDataFetcher(int mode, Object source, Object data) {
        this.mode = mode;
        this.source = source;
        this.data = data;
    }

    /**
     * Sets mode 2 and leaves data null, so cleanup has nothing to close until loadData has stored
     * a decoded stream.
     */
    public UriDataFetcher(String source, DataUrlDecoder decoder) {
        this.mode = 2;
        this.source = source;
    }

    private final void cancelFilePath() {
    }

    private final void cleanupFilePath() {
    }

    private final void cancelBytes() {
    }

    private final void cleanupBytes() {
    }

    private final void cancelDataUrl() {
    }

    @Override
    public final Class getDataClass() {
        // Any mode other than 0 or 1 falls to the default branch here, in cleanup and in loadData,
        // and is handled as mode 2.
        switch (this.mode) {
            case 0:
                return File.class;
            case 1:
                // Mode 1 reports whatever class its converter produces.
                return ((ByteArrayConverter) this.data).getDataClass();
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void cancel() {
        // Nothing to cancel in any mode.
    }

    @Override
    public final void cleanup() {
        // Only mode 2 holds a stream. data stays null if loadData never stored one, and then
        // there is nothing to close.
        switch (this.mode) {
            case 0:
            case 1:
                break;
            default:
                if (this.data == null) {
                    break;
                }
                try {
                    ((ByteArrayInputStream) this.data).close();
                } catch (IOException e) {
                    // Closing an in-memory stream is ignored on failure.
                }
                break;
        }
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        switch (this.mode) {
            case 0: {
                String filePath = null;
                // A null cursor, or one with no rows, leaves filePath null, and the isEmpty check
                // turns that into a FileNotFoundException.
                Cursor cursor = ((Context) this.source).getContentResolver().query((Uri) this.data, PROJECTION, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        }
                    } finally {
                        cursor.close();
                    }
                }
                if (TextUtils.isEmpty(filePath)) {
                    callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + (Uri) this.data));
                } else {
                    callback.onDataReady(new File(filePath));
                }
                return;
            }
            case 1:
                callback.onDataReady(((ByteArrayConverter) this.data).convert((byte[]) this.source));
                return;
            default:
                try {
                    // data is assigned before onDataReady runs, so cleanup can close it; an
                    // IllegalArgumentException from decoding goes to onLoadFailed and leaves data
                    // unchanged.
                    callback.onDataReady(this.data = DataUrlDecoder.decode((String) this.source));
                } catch (IllegalArgumentException e) {
                    callback.onLoadFailed(e);
                }
                return;
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
