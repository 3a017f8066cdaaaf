package unnamed;

import java.util.Map;

/**
 * Kind 3 copies the legacy values into the preferences, leaving keys the store already has as
 * they are.
 */
public final class MigrationFactory {
    public final int kind;
    public final Object completion;

    public MigrationFactory(int kind, Object completion) {
        this.kind = kind;
        this.completion = completion;
    }

    public CorruptionAction migrate(Map<String, ?> legacyValues, CorruptionAction current) {
        CorruptionAction mutable = current.toMutable();
        for (Map.Entry<String, ?> entry : legacyValues.entrySet()) {
            if (!current.contains(entry.getKey())) {
                mutable.set(entry.getKey(), entry.getValue());
            }
        }
        return mutable.toFrozen();
    }
}
