package unnamed;

import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.renlebex.android.MainActivity;

/**
 * The media library channel: volumes, the collections to query, the media permission check, moving
 * items to another relative path (asking for write access where needed, request 7422), deleting
 * an item as the user confirms (request 7421) and thumbnails. Work that touches the media store
 * runs on the helper's worker threads.
 */
public final class MediaChannelHandler implements MethodCallHandler {
    public final MediaStoreHelper store;

    public MediaChannelHandler(MediaStoreHelper store) {
        this.store = store;
        // The activity result of the write request finds the helper here.
        MediaStoreRegistry.instance = store;
    }

    @Override
    public void onMethodCall(MethodCall call, final MethodResultHandler result) {
        switch (call.method) {
            case "getExternalVolumeNames":
                store.submitTask(result, new GestureListener() {
                    @Override
                    public Object invoke() {
                        return store.getExternalVolumeNames();
                    }
                });
                return;
            case "getMediaContentUris": {
                List entries = MediaStoreHelper.getMediaContentUris((String) call.argument("volumeName"),
                        Boolean.TRUE.equals(call.argument("includeVisual")), Boolean.TRUE.equals(call.argument("includeAudio")));
                ArrayList answer = new ArrayList();
                for (Object item : entries) {
                    MediaQueryEntry entry = (MediaQueryEntry) item;
                    answer.add(MapBuilder.mapOf(new Pair2("uri", entry.uri.toString()), new Pair2("type", entry.type)));
                }
                result.success(answer);
                return;
            }
            case "hasMediaPermission":
                result.success(store.hasMediaPermission(Boolean.TRUE.equals(call.argument("includeImages"))));
                return;
            case "moveToRelativePath": {
                final String relativePath = (String) call.argument("relativePath");
                final ArrayList uris = new ArrayList();
                for (Object uri : (List) call.argument("uris")) {
                    uris.add(Uri.parse((String) uri));
                }
                // The items the app may not write are asked for with a write request on the main
                // thread (TaskRunnable2 kind 0); the answer is the count moved in all.
                ((ExecutorService) store.store).execute(new Runnable() {
                    @Override
                    public void run() {
                        Pair2 moved = store.moveToRelativePath(relativePath, uris);
                        ((android.os.Handler) store.handler).post(new TaskRunnable2((List) moved.second, result,
                                (Integer) moved.first, store, relativePath));
                    }
                });
                return;
            }
            case "delete": {
                // The activity's host keeps the request until the user confirms or refuses it (7421).
                MainActivity activity = (MainActivity) store.context;
                Uri uri = Uri.parse((String) call.argument("uri"));
                AesGcmTemplateBuilder.instance = activity.ringtoneHandler;
                activity.ringtoneHandler.pendingResult = result;
                activity.ringtoneHandler.pendingDeleteUri = uri;
                try {
                    activity.startIntentSenderForResult(MediaStore.createDeleteRequest(activity.getContentResolver(),
                            Collections.singletonList(uri)).getIntentSender(), 7421, null, 0, 0, 0);
                } catch (Exception e) {
                    activity.ringtoneHandler.pendingResult = null;
                    result.error("delete", e.toString(), null);
                }
                return;
            }
            case "loadThumbnail": {
                ((ExecutorService) store.store).execute(new TaskRunnable2(store, (String) call.argument("uri"),
                        (String) call.argument("type"), ((Number) call.argument("size")).intValue(), result));
                return;
            }
            default:
                result.notImplemented();
        }
    }
}
