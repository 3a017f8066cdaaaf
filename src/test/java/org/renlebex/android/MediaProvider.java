package org.renlebex.android;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The host's stand-in for Android's media provider (authority media), which Robolectric does not have: items by
 * uri with their owner and relative path. An item of another app may be updated only once the user allowed a
 * write request (create_write_request) that named it.
 */
public class MediaProvider extends ContentProvider {
    static final Map<String, String[]> items = new LinkedHashMap<>();
    static final Set<String> requested = new HashSet<>();
    static final Set<String> allowed = new HashSet<>();

    static void reset() {
        items.clear();
        requested.clear();
        allowed.clear();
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

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] item = items.get(uri.toString());
        if (item == null) {
            return 0;
        }
        if (!item[0].equals(getContext().getPackageName()) && !allowed.contains(uri.toString())) {
            throw new SecurityException(uri + " belongs to " + item[0]);
        }
        item[1] = values.getAsString("relative_path");
        return 1;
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
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
