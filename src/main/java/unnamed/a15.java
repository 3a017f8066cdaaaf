package unnamed;

import android.util.Log;

import org.json.JSONObject;

import java.util.Timer;

/**
 * The view indexer of the analytics SDK: sends the activity's view tree for app indexing once a
 * second while indexing runs; a tree whose digest was already sent is not sent again.
 */
public final class a15 {
    public static final String e = "ViewIndexer";

    public Timer c;
    /** Digest of the last tree the server took. */
    public String d;

    /** Sends the request; when the server took it, remembers the tree's digest. */
    public void b(qi7 request, String digest) {
        if (request == null) {
            return;
        }
        JSONObject response = request.execute();
        if (response == null) {
            Log.e(e, "Error sending UI component tree to Facebook");
            return;
        }
        if ("true".equals(response.optString("success"))) {
            d = digest;
        }
    }
}
