/*
 * Acts as a two-way callback over one DataStoreHolder, picked by type. Type 0 handles a data store
 * corruption by logging a warning and returning a CorruptionAction built with true. Any other type
 * turns an application context into a one-element list holding a DataStoreBuilder for the holder's
 * name.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;

public final class DataStoreInitializer implements PermissionsCallback {
    public final int type;
    public final DataStoreHolder owner;

    public DataStoreInitializer(DataStoreHolder dataStoreHolder, int i) {
        this.type = i;
        this.owner = dataStoreHolder;
    }

    @Override // unnamed.PermissionsCallback
    public final Object invoke(Object obj) {
        int i = this.type;
        DataStoreHolder dataStoreHolder = this.owner;
        switch (i) {
            case 0:
                CorruptionInfo corruption = (CorruptionInfo) obj;
                corruption.getClass();
                // The warning names the store and the current process id, which tells apart stores
                // opened in different processes.
                Log.w(ClassReferences.of(DataStoreHolder.class).simpleName(), "CorruptionException in " + dataStoreHolder.name + " DataStore running in process " + android.os.Process.myPid(), corruption);
                return new CorruptionAction(true);
            default:
                Context applicationContext = (Context) obj;
                // Throws when the context is null.
                applicationContext.getClass();
                String name = dataStoreHolder.name;
                LinkedHashSet scopes = DataStoreDefaults.scopes;
                scopes.getClass();
                MultiCaseSuspendLambda suspendLambda = new MultiCaseSuspendLambda(scopes, null, 14);
                MigrationFactory migrationFactory = new MigrationFactory(3, null);
                LinkedHashSet sets = DataStoreSets.sets;
                // Collections.singletonList gives a read-only list, so callers cannot add further
                // builders to it.
                return ListUtils.singletonList(new DataStoreBuilder(applicationContext, name, sets, suspendLambda, migrationFactory));
        }
    }
}
