// Stand-in for io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin (shared_preferences plugin): its async API over the preferences store.
package io.flutter.plugins.sharedpreferences;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CorruptionAction;
import unnamed.DataStoreAccess;
import unnamed.DataStoreOperations;
import unnamed.MethodCall;
import unnamed.MethodCallHandler;
import unnamed.MethodResultHandler;
import unnamed.PreferenceKeysCoroutine;

/**
 * set* {key, value} store a value, get* {key} read one, getAll / getKeys {allowList} read several,
 * clear {allowList} removes the listed keys (every key when the list is absent).
 */
public class SharedPreferencesPlugin implements MethodCallHandler {
    public Context a;

    public SharedPreferencesPlugin(Context context) {
        this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The stored values whose keys are in keys, or all of them when keys is null. */
    public Map<String, Object> b(List<String> keys) {
        try {
            Map<String, Object> all = DataStoreOperations.read(DataStoreAccess.forContext(a)).asMap();
            Map<String, Object> picked = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : all.entrySet()) {
                if (keys == null || keys.contains(entry.getKey())) {
                    picked.put(entry.getKey(), entry.getValue());
                }
            }
            return picked;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void set(String key, Object value) throws IOException {
        DataStoreOperations.perform(DataStoreAccess.forContext(a), preferences -> {
            ((CorruptionAction) preferences).set(key, value);
            return null;
        });
    }

    public Object run(List<String> keys, int type) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new PreferenceKeysCoroutine(this, keys, type).execute(continuation));
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        try {
            String key = call.arguments == null ? null : (String) call.argument("key");
            Object value = call.arguments == null ? null : call.argument("value");
            switch (call.method) {
                case "setBool":
                    set(key, (Boolean) value);
                    result.success(null);
                    return;
                case "setString":
                    set(key, (String) value);
                    result.success(null);
                    return;
                case "setInt":
                    set(key, ((Number) value).longValue());
                    result.success(null);
                    return;
                case "setDouble":
                    set(key, ((Number) value).doubleValue());
                    result.success(null);
                    return;
                case "setStringList":
                    set(key, new LinkedHashSet<>(strings(value)));
                    result.success(null);
                    return;
                case "getBool":
                case "getString":
                case "getInt":
                case "getDouble":
                    result.success(((Map) run(List.of(key), 1)).get(key));
                    return;
                case "getStringList": {
                    Object list = ((Map) run(List.of(key), 1)).get(key);
                    result.success(list == null ? null : new ArrayList<>((Set) list));
                    return;
                }
                case "getAll": {
                    Map<String, Object> values = new LinkedHashMap<>((Map<String, Object>) run(allowList(call), 1));
                    for (Map.Entry<String, Object> entry : values.entrySet()) {
                        if (entry.getValue() instanceof Set) {
                            entry.setValue(new ArrayList<>((Set) entry.getValue()));
                        }
                    }
                    result.success(values);
                    return;
                }
                case "getKeys":
                    result.success(new ArrayList<>(((Map) run(allowList(call), 1)).keySet()));
                    return;
                case "clear":
                    run(allowList(call), 0);
                    result.success(null);
                    return;
                default:
                    result.notImplemented();
            }
        } catch (Exception e) {
            result.error("shared_preferences", e.toString(), null);
        }
    }

    /** The call's allowList, or every stored key when it has none. */
    private List<String> allowList(MethodCall call) {
        Object list = call.arguments == null ? null : call.argument("allowList");
        return list == null || list == JSONObject.NULL ? new ArrayList<>(b(null).keySet()) : strings(list);
    }

    private static List<String> strings(Object list) {
        List<String> out = new ArrayList<>();
        if (list instanceof JSONArray) {
            JSONArray array = (JSONArray) list;
            for (int i = 0; i < array.length(); i++) {
                out.add(array.optString(i));
            }
        } else {
            for (Object item : (List<?>) list) {
                out.add((String) item);
            }
        }
        return out;
    }
}
