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

    /** Every kind so far makes MeteringParameters. */
    private Object create(Object key) {
        return new MeteringParameters();
    }
}
