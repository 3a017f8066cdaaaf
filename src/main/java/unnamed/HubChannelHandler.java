package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The notification hub's channel: listConversations, loadMessages {key, limit}, searchConversations {query},
 * countMessages, findTitle {key}, openChat {key, text} and sendReply {key, text}, each run by HubStore off the
 * main thread and answered on it. Changes reach the Dart side as hub events (ActivityHolder.launcher).
 */
public final class HubChannelHandler implements MethodCallHandler {
    public final Context context;
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public HubChannelHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        String key = (String) call.argument("key");
        String text = (String) call.argument("text");
        worker.execute(() -> {
            Object answer;
            try {
                switch (call.method) {
                    case "listConversations":
                        answer = HubStore.INSTANCE.listConversations(context);
                        break;
                    case "loadMessages": {
                        Number limit = (Number) call.argument("limit");
                        answer = HubStore.INSTANCE.loadMessages(limit != null ? limit.intValue() : 50, context, key);
                        break;
                    }
                    case "searchConversations":
                        answer = HubStore.searchConversations(context, (String) call.argument("query"));
                        break;
                    case "countMessages":
                        answer = HubStore.INSTANCE.countMessages(context);
                        break;
                    case "findTitle":
                        answer = HubStore.INSTANCE.findTitle(context, key);
                        break;
                    case "openChat":
                        answer = HubStore.INSTANCE.openChat(context, key, text);
                        break;
                    case "sendReply":
                        answer = HubStore.INSTANCE.sendReply(context, key, text);
                        break;
                    default:
                        HubStore.mainHandler.post(result::notImplemented);
                        return;
                }
            } catch (Exception e) {
                HubStore.mainHandler.post(() -> result.error("hub", String.valueOf(e.getMessage()), null));
                return;
            }
            HubStore.mainHandler.post(() -> result.success(answer));
        });
    }
}
