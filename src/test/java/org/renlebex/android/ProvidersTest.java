/*
 * Each test reaches the app's content providers only through the application's ContentResolver, as
 * a sibling app would. The tests check four things: rows built from shared preferences, widget
 * icons read from the files their entries point at, permission-gated calls that leave requests in
 * preferences, and uris and reads for the MMS file provider. Preferences are written with commit
 * before the query that reads them. Robolectric gives each test a fresh application, so a
 * preference file no test has written yields an empty cursor.
 */
package org.renlebex.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FileProviderBase;

/** The content providers as sibling apps reach them: a content resolver query or call. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The resolver belongs to the test's own application, so each query and call runs as the same
     * app that hosts the providers.
     */
    private final ContentResolver resolver = app.getContentResolver();

    private static Uri uri(String authority) {
        return Uri.parse("content://org.renlebex.android." + authority);
    }

    @Test
    public void frequencyAndSignInRowsComeFromPreferences() {
        // Before any preference is written, the query is expected to answer a cursor with no rows,
        // not null.
        try (Cursor empty = resolver.query(uri("shared_frequency"), null, null, null, null)) {
            assertEquals(0, empty.getCount());
        }
        // commit rather than apply, so the values are written synchronously before the provider
        // reads them.
        app.getSharedPreferences("shared_frequency", Context.MODE_PRIVATE).edit()
                .putLong("at", 1700000000000L).putString("json", "{\"ann\":3}").commit();
        app.getSharedPreferences("shared_sign_in", Context.MODE_PRIVATE).edit()
                .putLong("userId", 42L).putString("userKey", "k-42").commit();
        // Each provider answers one row whose columns are named after the preference keys: at and
        // json here, userId and userKey below.
        try (Cursor c = resolver.query(uri("shared_frequency"), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(1700000000000L, c.getLong(c.getColumnIndexOrThrow("at")));
            assertEquals("{\"ann\":3}", c.getString(c.getColumnIndexOrThrow("json")));
        }
        try (Cursor c = resolver.query(uri("shared_sign_in"), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(42L, c.getLong(c.getColumnIndexOrThrow("userId")));
            assertEquals("k-42", c.getString(c.getColumnIndexOrThrow("userKey")));
        }
    }

    @Test
    public void widgetsCarryTheirIconsAndTheActiveOne() throws Exception {
        File one = new File(app.getFilesDir(), "one.png");
        File two = new File(app.getFilesDir(), "two.png");
        Files.write(one.toPath(), new byte[] {1, 2, 3});
        Files.write(two.toPath(), new byte[] {4, 5});
        // Widgets are stored as a JSON array of id and file path under flutter.-prefixed keys. The
        // provider is expected to read each path and hand back the file's bytes.
        JSONArray widgets = new JSONArray()
                .put(new org.json.JSONObject().put("id", "a").put("path", one.getPath()))
                .put(new org.json.JSONObject().put("id", "b").put("path", two.getPath()));
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
                .putString("flutter.truly_widgets_v1", widgets.toString())
                .putString("flutter.truly_widgets_active", "b").commit();
        try (Cursor c = resolver.query(uri("truly_widgets"), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            // The json column brings the widgets back in their stored order, each with a png field
            // of Base64 text. Flag 0 is Base64.DEFAULT, so one.png's bytes {1, 2, 3} round-trip
            // unchanged.
            JSONArray back = new JSONArray(c.getString(c.getColumnIndexOrThrow("json")));
            assertEquals(2, back.length());
            assertArrayEquals(new byte[] {1, 2, 3}, Base64.decode(back.getJSONObject(0).getString("png"), 0));
            assertArrayEquals(new byte[] {4, 5}, Base64.decode(back.getJSONObject(1).getString("png"), 0));
            // The active column holds the stored active id exactly as written.
            assertEquals("b", c.getString(c.getColumnIndexOrThrow("active")));
        }
    }

    @Test
    public void widgetCallsAskTheAppWhenThePermissionIsHeld() {
        // Before the permission is granted, a call is expected to throw SecurityException rather
        // than answer null.
        try {
            resolver.call(uri("truly_widgets"), "create", null, null);
            fail("a caller without the permission is refused");
        } catch (SecurityException expected) {
        }
        // Granting the permission to the test's own application is enough, because caller and
        // provider run as one app.
        shadowOf(app).grantPermissions("org.renlebex.permission.SHARED_SIGN_IN");
        // Each method leaves its request in Flutter's preferences. create sets a flag, while edit
        // and use store their arg, the widget id.
        assertNotNull(resolver.call(uri("truly_widgets"), "create", null, null));
        assertNotNull(resolver.call(uri("truly_widgets"), "edit", "w1", null));
        assertNotNull(resolver.call(uri("truly_widgets"), "use", "w2", null));
        android.content.SharedPreferences prefs = app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("flutter.truly_widgets_ask_create", false));
        assertEquals("w1", prefs.getString("flutter.truly_widgets_ask_edit", null));
        assertEquals("w2", prefs.getString("flutter.truly_widgets_ask_use", null));
    }

    @Test
    public void mmsFileOpensThroughItsContentUri() throws Exception {
        File dir = new File(app.getCacheDir(), "mms");
        dir.mkdirs();
        File part = new File(dir, "part 1.jpg");
        Files.write(part.toPath(), "picture".getBytes());
        // cache/mms maps to the mms path segment and the space is percent-encoded, so part 1.jpg
        // becomes part%201.jpg.
        Uri uri = FileProviderBase.getUriForFile(app, "org.renlebex.android.mmsfiles", part);
        assertEquals("content://org.renlebex.android.mmsfiles/mms/part%201.jpg", uri.toString());
        try (InputStream in = resolver.openInputStream(uri)) {
            assertEquals("picture", new String(in.readAllBytes()));
        }
        // The type is expected to follow from the .jpg name.
        assertEquals("image/jpeg", resolver.getType(uri));
    }

    @Test
    public void aFileOutsideTheSharedFoldersGetsNoUri() throws Exception {
        File other = new File(app.getFilesDir(), "secret.txt");
        Files.write(other.toPath(), new byte[] {1});
        try {
            // A file under the files directory lies outside the shared cache folders, so no uri is
            // made and IllegalArgumentException is expected.
            FileProviderBase.getUriForFile(app, "org.renlebex.android.mmsfiles", other);
            fail("only cache/clip and cache/mms are shared");
        } catch (IllegalArgumentException expected) {
        }
    }
}
