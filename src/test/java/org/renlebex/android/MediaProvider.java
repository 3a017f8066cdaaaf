package org.renlebex.android;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Size;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's stand-in for Android's media provider (authority media), which Robolectric does not have: items by
 * uri with their owner, relative path, date added and picture file (_data) in an in-memory table. A query on an
 * item's uri or on a table's (content://media/external/images/media) takes the app's selection. An item of another
 * app may be updated only once the user allowed a write request (create_write_request) that named it.
 */
public class MediaProvider extends ContentProvider {
    static SQLiteDatabase db;
    static final Set<String> requested = new HashSet<>();
    static final Set<String> allowed = new HashSet<>();

    static void reset() {
        if (db != null) {
            db.close();
        }
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (uri TEXT PRIMARY KEY, _id INTEGER, owner_package_name TEXT, relative_path TEXT,"
                + " date_added INTEGER, _data TEXT, mime_type TEXT)");
        requested.clear();
        allowed.clear();
    }

    /** Adds an item, added now, with its PNG picture or none; a uri of null is the images table's next. Answers the uri. */
    static String add(String uri, String owner, String relativePath, File picture) {
        long id = uri != null ? Long.parseLong(Uri.parse(uri).getLastPathSegment())
                : DatabaseUtils.longForQuery(db, "SELECT IFNULL(MAX(_id), 0) + 1 FROM files", null);
        ContentValues values = new ContentValues();
        values.put("uri", uri != null ? uri : MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id);
        values.put("_id", id);
        values.put("owner_package_name", owner);
        values.put("relative_path", relativePath);
        values.put("date_added", System.currentTimeMillis() / 1000);
        values.put("_data", picture == null ? null : picture.getPath());
        values.put("mime_type", picture == null ? null : "image/png");
        db.insertOrThrow("files", null, values);
        return values.getAsString("uri");
    }

    /** The user allows the write request that the app started. */
    static void allow() {
        allowed.addAll(requested);
        requested.clear();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A column of the item at uri; null when there is no such item. */
    private static String column(String column, Uri uri) {
        try (Cursor cursor = db.query("files", new String[] {column}, "uri = ?", new String[] {uri.toString()}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String owner = column("owner_package_name", uri);
        if (owner == null) {
            return 0;
        }
        if (!owner.equals(getContext().getPackageName()) && !allowed.contains(uri.toString())) {
            throw new SecurityException(uri + " belongs to " + owner);
        }
        return db.update("files", values, "uri = ?", new String[] {uri.toString()});
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        ClipData clip = extras.getParcelable("clip_data", ClipData.class);
        for (int i = 0; i < clip.getItemCount(); i++) {
            requested.add(clip.getItemAt(i).getUri().toString());
        }
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // An item's uri ends in its id; a table's holds the items under it.
        String where = uri.getLastPathSegment().matches("\\d+") ? "uri = ?" : "uri LIKE ? || '/%'";
        return db.query("files", projection, where + (selection != null ? " AND (" + selection + ")" : ""),
                Stream.concat(Stream.of(uri.toString()), selectionArgs == null ? Stream.empty() : Stream.of(selectionArgs)).toArray(String[]::new),
                null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return column("mime_type", uri);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = column("_data", uri);
        if (path == null) {
            throw new FileNotFoundException("no picture at " + uri);
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * The device's picture decoder where Robolectric's default (legacy) ImageDecoder falls short (register it as a
     * shadow): it decodes from a file descriptor (SDK 35's nCreate form, which the legacy shadow lacks) and scales by
     * a sample size (its nGetSampledSize throws), as ContentResolver.loadThumbnail asks.
     */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class Decoder extends ShadowImageDecoder {
        @RealObject
        private ImageDecoder decoder;

        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                ImageDecoder.Source src) throws IOException {
            FileInputStream in = new FileInputStream(fd); // not closed: the descriptor is its owner's
            byte[] data = length < 0 ? in.readAllBytes() : in.readNBytes((int) length);
            return nCreate(data, 0, data.length, preferAnimation, src);
        }

        @Implementation
        protected Size getSampledSize(int sampleSize) {
            int width = ReflectionHelpers.getField(decoder, "mWidth");
            int height = ReflectionHelpers.getField(decoder, "mHeight");
            return new Size((width + sampleSize - 1) / sampleSize, (height + sampleSize - 1) / sampleSize);
        }
    }
}
