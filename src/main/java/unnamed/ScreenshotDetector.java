/*
 * Reports screenshots as "taken" events to a listener on the main looper. findRecentScreenshot
 * asks MediaStore for the newest image added in a short window whose path contains Screenshots,
 * returning its id and content uri. notifyScreenshot drops an id equal to the last one reported
 * before posting a DeferredTask. unregisterCallbacks detaches the capture callback and content
 * observer, and fileExists checks a plain path or a content uri.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashMap;

import org.renlebex.android.MainActivity;

public final class ScreenshotDetector
{

    public final Activity activity;
    public EventListener listener;
    public final ScreenshotWatcher mediaObserver;
    public final Handler handler;
    public MediaContentObserver contentObserver;
    public ScreenshotCaptureListener captureCallback;
    /**
     * Starts at -1 and holds the id last reported, so the same screenshot seen twice in a row
     * yields one event.
     */
    public long lastScreenshotId;

    public ScreenshotDetector(MainActivity mainactivity)
    {
        activity = mainactivity;
        // Bound to the main looper, so posted events run on the main thread whichever thread
        // detected the screenshot.
        handler = new Handler(Looper.getMainLooper());
        lastScreenshotId = -1L;
        mediaObserver = new ScreenshotWatcher(this);
    }

    /**
     * A second call does nothing, since each field it unregisters is null by then or, below API
     * 34, not touched.
     */
    public static final void unregisterCallbacks(ScreenshotDetector detector)
    {
        Activity activity = detector.activity;
        if(Build.VERSION.SDK_INT >= 34)
        {
            ScreenshotCaptureListener capturecallback = detector.captureCallback;
            if(capturecallback != null)
            {
                try
                {
                    activity.unregisterScreenCaptureCallback(capturecallback);
                }
                catch(Exception exception)
                {
                    // failures while unregistering are ignored
                }
            }
            // Cleared even when unregistering threw, so a failed unregister is not retried.
            detector.captureCallback = null;
        }
        MediaContentObserver observer = detector.contentObserver;
        if(observer != null)
        {
            try
            {
                activity.getContentResolver().unregisterContentObserver(observer);
            }
            catch(Exception exception)
            {
                // failures while unregistering are ignored
            }
        }
        detector.contentObserver = null;
    }

    public final boolean fileExists(String s)
    {
        // An empty string counts as missing.
        if(s.length() != 0)
        {
            // The prefix check is case-sensitive; anything without it is checked as a file path.
            if(!kotlin.text.StringsKt.startsWith(s, "content://", false))
            {
                return (new File(s)).exists();
            }
            try
            {
                Cursor cursor = activity.getContentResolver().query(Uri.parse(s), new String[] {
                    "_id"
                }, null, null, null);
                if(cursor == null)
                {
                    return false;
                }
                boolean flag;
                try
                {
                    // True only when the query returned at least one row.
                    flag = cursor.moveToFirst();
                }
                catch(Throwable throwable)
                {
                    // The cursor is closed before rethrowing; an Exception then lands in the outer
                    // catch and gives false.
                    Closeables.closeFinally(cursor, throwable);
                    throw throwable;
                }
                cursor.close();
                return flag;
            }
            catch(Exception exception)
            {
                // an unreadable content uri counts as missing
            }
        }
        return false;
    }

    public final Pair2 findRecentScreenshot()
    {
        int i = Build.VERSION.SDK_INT;
        // API 33 and up checks READ_MEDIA_IMAGES, older versions READ_EXTERNAL_STORAGE; without it
        // the method returns null.
        String permission = i >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        Context context = activity;
        if(PermissionChecker.checkPermission(context, permission) == 0)
        {
            // only images added during the last ten seconds
            long l = System.currentTimeMillis() / 1000L - 10L;
            // API 29 and up matches relative_path; older versions match the full path in _data.
            String selection = i >= 29 ? "date_added >= ? AND relative_path LIKE ?" : "date_added >= ? AND _data LIKE ?";
            try
            {
                ContentResolver contentResolver = context.getContentResolver();
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Sorted newest first, so the first row is the latest matching image.
                Cursor cursor = contentResolver.query(uri, new String[] {
                    "_id"
                }, selection, new String[] {
                    String.valueOf(l), "%Screenshots%"
                }, "date_added DESC");
                if(cursor == null)
                {
                    return null;
                }
                Pair2 pair;
                try
                {
                    if(!cursor.moveToFirst())
                    {
                        pair = null;
                    } else
                    {
                        long id = cursor.getLong(0);
                        // The id serves deduplication, and the uri built from it goes into the
                        // event.
                        pair = new Pair2(id, ContentUris.withAppendedId(uri, id));
                    }
                }
                catch(Throwable throwable)
                {
                    Closeables.closeFinally(cursor, throwable);
                    throw throwable;
                }
                cursor.close();
                return pair;
            }
            catch(Exception exception)
            {
                // a failed media query yields no screenshot
            }
        }
        return null;
    }

    public final void notifyScreenshot(Pair2 pair)
    {
        // A pair whose id equals lastScreenshotId is dropped: ids 42 then 42 give one event, 42
        // then 43 give two.
        if(pair != null)
        {
            Number id = (Number)pair.first;
            if(id.longValue() == lastScreenshotId)
            {
                return;
            }
            lastScreenshotId = id.longValue();
        } else
        if(Build.VERSION.SDK_INT < 34)
        {
            // Below API 34 a null pair is dropped; from 34 on it still posts an event, just
            // without a file entry.
            return;
        }
        HashMap hashmap = new HashMap();
        if(pair != null)
        {
            hashmap.put("file", ((Uri)pair.second).toString());
        }
        DeferredTask task = new DeferredTask(listener, "taken", hashmap, 15);
        // Posted rather than run inline, so the listener runs later on the main looper.
        handler.post(task);
    }

}
