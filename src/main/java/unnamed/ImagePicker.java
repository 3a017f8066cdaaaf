package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Finishes one image or video pick: reads the picked uris from the result intent and answers the
 * pending result once.
 */
public final class ImagePicker {
    public final Activity activity;
    public MethodResultHandler pendingResult;

    public ImagePicker(Activity activity, MethodResultHandler pendingResult) {
        this.activity = activity;
        this.pendingResult = pendingResult;
    }

    /**
     * The single uri of data, else each uri of its clip data, as items; with includeMimeType each
     * item also carries its mime type. Null when the intent holds no uri or a clip item has none.
     */
    public ArrayList extractUris(Intent data, boolean includeMimeType) {
        ArrayList items = new ArrayList();
        Uri single = data.getData();
        if (single != null) {
            items.add(toItem(single, includeMimeType));
            return items;
        }
        ClipData clipData = data.getClipData();
        if (clipData == null) {
            return null;
        }
        for (int i = 0; i < clipData.getItemCount(); i++) {
            Uri uri = clipData.getItemAt(i).getUri();
            if (uri == null) {
                return null;
            }
            items.add(toItem(uri, includeMimeType));
        }
        return items;
    }

    private ImageItem toItem(Uri uri, boolean includeMimeType) {
        return new ImageItem(uri.toString(), includeMimeType ? activity.getContentResolver().getType(uri) : null);
    }

    public void success(Object value) {
        MethodResultHandler result = pendingResult;
        pendingResult = null;
        if (result != null) {
            result.success(value);
        }
    }

    /** Answers the uris of the items, in order. */
    public void successList(ArrayList items) {
        ArrayList uris = new ArrayList();
        for (Object item : items) {
            uris.add(((ImageItem) item).uri);
        }
        success(uris);
    }

    public void error(String code, String message) {
        MethodResultHandler result = pendingResult;
        pendingResult = null;
        if (result != null) {
            result.error(code, message, null);
        }
    }
}
