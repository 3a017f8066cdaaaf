package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 9 runs the store's migrations on its first read: each one that applies turns the data
 * into new data, and those that ran clean up their source afterwards.
 */
public final class MigrationInitTask implements PermissionsCallback {
    public final List migrations;
    public final Object completion;
    public final int kind;

    public MigrationInitTask(List migrations, Object completion, int kind) {
        this.migrations = migrations;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        CorruptionAction data = (CorruptionAction) value;
        List<DataStoreBuilder> ran = new ArrayList<>();
        for (Object item : migrations) {
            DataStoreBuilder migration = (DataStoreBuilder) item;
            if (migration.shouldMigrate(data)) {
                data = migration.migrate(data);
                ran.add(migration);
            }
        }
        for (DataStoreBuilder migration : ran) {
            migration.cleanUp();
        }
        return data;
    }
}
