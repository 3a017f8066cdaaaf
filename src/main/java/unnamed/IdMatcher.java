package unnamed;

import org.json.JSONObject;

/**
 * A predicate over stored items, chosen by kind. Kind 3 matches a scheduled SMS (a JSONObject of
 * MultiSdkBridge's scheduled list) whose "id" equals id.
 */
public final class IdMatcher implements PermissionsCallback {
    public final String id;
    public final int kind;

    public IdMatcher(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 3:
                return Boolean.valueOf(((JSONObject) value).optString("id").equals(id));
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
