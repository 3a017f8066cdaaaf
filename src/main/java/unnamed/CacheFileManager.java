package unnamed;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Files kept in a cache folder, listed in the folder's index file (a JSON array). */
public final class CacheFileManager {
    public final String folderName;

    public CacheFileManager(String folderName) {
        this.folderName = folderName;
    }

    /** The cache folder, made when missing. */
    public File F(Context context) {
        File folder = new File(context.getCacheDir(), folderName);
        folder.mkdirs();
        return folder;
    }

    /** Each index entry's "key" mapped to its "file" name. */
    public static Map readIndex(CacheFileManager manager, JSONArray index) throws JSONException {
        Map entries = new LinkedHashMap();
        for (int i = 0; i < index.length(); i++) {
            JSONObject entry = index.getJSONObject(i);
            entries.put(entry.getString("key"), entry.getString("file"));
        }
        return entries;
    }
}
