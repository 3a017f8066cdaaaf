package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The notification rules' channel: "setRules" {rules} stores the rule list (prefs notifman "rules"), which the rules
 * listener reads again on its next notification; "history" answers what the rules did, oldest first (at most 100);
 * "undo" {undoKey} shows a dismissed notification's kept copy again while its undo time lasts.
 */
public final class RulesChannelHandler implements MethodCallHandler {
    public final Context context;

    public RulesChannelHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        switch (call.method) {
            case "setRules": {
                Object rules = call.argument("rules");
                String json = new JSONArray(rules instanceof List ? (List) rules : new ArrayList()).toString();
                context.getSharedPreferences("notifman", Context.MODE_PRIVATE).edit().putString("rules", json).apply();
                NotificationRules.rulesLoaded = false;
                result.success(NotificationRules.parseRules(json).size());
                return;
            }
            case "history":
                result.success(new ArrayList(NotificationRules.history));
                return;
            case "undo": {
                String key = (String) call.argument("undoKey");
                android.app.Notification copy = key != null ? (android.app.Notification) NotificationRules.undoNotifications.remove(key) : null;
                if (copy != null) {
                    context.getSystemService(android.app.NotificationManager.class).notify(Integer.parseInt(key.substring(1)), copy);
                }
                result.success(copy != null);
                return;
            }
            default:
                result.notImplemented();
        }
    }
}
