package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 15 edits preferences by removing the given keys, or every key when the list is null.
 */
public final class KeysOperation implements PermissionsCallback {
    public final List keys;
    public final Object completion;
    public final int kind;

    public KeysOperation(List keys, Object completion, int kind) {
        this.keys = keys;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        CorruptionAction preferences = (CorruptionAction) value;
        List<String> names = new ArrayList<>(preferences.values.keySet());
        for (String name : names) {
            if (keys == null || keys.contains(name)) {
                preferences.remove(name);
            }
        }
        return null;
    }
}
