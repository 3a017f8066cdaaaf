/*
 * Shares the app's widget list with other apps and accepts requests from them to create, edit or
 * use a widget. query reads a JSON array from the flutter-prefixed keys of the
 * FlutterSharedPreferences file and adds to each widget object a base64 PNG of its icon. It
 * returns the array and the active widget value as a single row. call checks that the caller holds
 * the SHARED_SIGN_IN permission and records the request as a preference entry, leaving the caller
 * and this app's own code to act on it through those keys. Insert, update and delete are no-ops.
 */
package org.renlebex.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import java.io.File;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Closeables;
import unnamed.FileBytes;
import unnamed.StreamBytes;

public final class SharedTrulyWidgetsProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // getClass throws NullPointerException for a null uri.
        uri.getClass();
        Context context = getContext();
        // Before the provider is attached there is no context, and null is returned instead of a
        // cursor.
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        JSONArray parsed;
        try {
            String json = prefs.getString("flutter.truly_widgets_v1", "[]");
            // A missing key reads as "[]", and malformed JSON falls back to an empty array, so the
            // cursor always holds a row.
            parsed = new JSONArray(json != null ? json : "[]");
        } catch (Exception exception) {
            parsed = new JSONArray();
        }
        // Embed each widget's icon as a base64 PNG, read from its file or
        // from a bundled launcher asset.
        int index = 0;
        int end = parsed.length();
        while (index < end) {
            // Entries that are not JSON objects are left unchanged and get no icon.
            JSONObject widget = parsed.optJSONObject(index);
            if (widget != null) {
                byte[] png = null;
                try {
                    String path = widget.optString("path", "");
                    // An existing file at the widget's path wins; otherwise a bundled asset is
                    // used, with a missing or empty asset name falling back to suite, which gives
                    // flutter_assets/assets/launcher/suite.png.
                    if (path != null && path.length() > 0 && new File(path).exists()) {
                        png = FileBytes.read(new File(path));
                    } else {
                        String asset = widget.optString("asset", "suite");
                        if (asset == null || asset.length() == 0) {
                            asset = "suite";
                        }
                        InputStream stream = context.getAssets().open("flutter_assets/assets/launcher/" + asset + ".png");
                        stream.getClass();
                        byte[] read;
                        try {
                            read = StreamBytes.read(stream);
                        } catch (Throwable throwable) {
                            // closeFinally closes the stream on both paths, with the read error
                            // passed along when reading failed.
                            Closeables.closeFinally(stream, throwable);
                            throw throwable;
                        }
                        Closeables.closeFinally(stream, null);
                        png = read;
                    }
                } catch (Exception exception) {
                }
                // When the icon could not be read, the error is dropped and the widget simply has
                // no png field.
                if (png != null) {
                    try {
                        // NO_WRAP keeps the base64 on one line inside the JSON string.
                        widget.put("png", Base64.encodeToString(png, Base64.NO_WRAP));
                    } catch (JSONException exception) {
                        // put only throws for a null key or a non-finite number, neither of which
                        // occurs here.
                        throw new RuntimeException(exception);
                    }
                }
            }
            ++index;
        }
        MatrixCursor cursor = new MatrixCursor(new String[] {"json", "active"});
        // A missing active value is sent as an empty string.
        String active = prefs.getString("flutter.truly_widgets_active", "");
        // Always exactly one row: the updated array as text and the active value.
        cursor.addRow((new String[] {
                parsed.toString(),
                active != null ? active : ""
        }));
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        uri.getClass();
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        uri.getClass();
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        uri.getClass();
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        uri.getClass();
        return 0;
    }

    /**
     * checkCallingPermission returns denied outside an incoming binder call, so a call from this
     * process that is not an IPC is also refused.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // getClass throws NullPointerException for a null method name.
        method.getClass();
        Context context = getContext();
        if (context == null || context.checkCallingPermission("org.renlebex.permission.SHARED_SIGN_IN") != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Not one of our apps");
        }
        Context ctx = getContext();
        if (ctx == null) {
            return null;
        }
        SharedPreferences prefs = ctx.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        if (prefs == null) {
            return null;
        }
        switch (method) {
            // Sets a flag instead of creating anything; arg is ignored for this method.
            case "create":
                prefs.edit().putBoolean("flutter.truly_widgets_ask_create", true).apply();
                return new Bundle();
            case "edit": {
                // A null arg is stored as an empty string, so the key is always written when this
                // branch runs.
                String id = arg != null ? arg : "";
                prefs.edit().putString("flutter.truly_widgets_ask_edit", id).apply();
                return new Bundle();
            }
            case "use": {
                String id = arg != null ? arg : "";
                prefs.edit().putString("flutter.truly_widgets_ask_use", id).apply();
                return new Bundle();
            }
        }
        // Unknown method names return null and write nothing.
        return null;
    }

    public SharedTrulyWidgetsProvider() {
        super();
    }
}
