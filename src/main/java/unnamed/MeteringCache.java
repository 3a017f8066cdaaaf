package unnamed;

import java.util.HashMap;

/** Creates one instance per key on first use and hands out the same one afterwards. */
public final class MeteringCache {
    public final int kind;
    private final HashMap instances = new HashMap();

    public MeteringCache(int kind) {
        this.kind = kind;
    }

    public Object get(Object key) {
        synchronized (instances) {
            Object instance = instances.get(key);
            if (instance == null) {
                instance = create(key);
                instances.put(key, instance);
            }
            return instance;
        }
    }

    /** Kind 5 makes the usage logger of a model key; every other kind MeteringParameters. */
    private Object create(Object key) {
        if (kind == 5) {
            android.content.Context context = com.google.mlkit.common.sdkinternal.MlKitContext.getInstance().getApplicationContext();
            ModelKey modelKey = (ModelKey) key;
            return new ModelCache(context, new com.google.mlkit.common.sdkinternal.SharedPrefManager(context),
                    new LocalConfigStore(context, modelKey), modelKey.name);
        }
        return new MeteringParameters();
    }
}
