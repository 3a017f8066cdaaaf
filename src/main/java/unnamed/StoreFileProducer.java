/*
 * Resolves the store's file under the app's files directory from the owning store's name. A store
 * named "settings" maps to datastore/settings.preferences_pb.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Kind 0 names the preferences file of a lazily built store: files/datastore/NAME.preferences_pb.
 */
public final class StoreFileProducer {
    public final int kind;
    public final Context context;
    public final LazyDataStore owner;

    public StoreFileProducer(int kind, Context context, LazyDataStore owner) {
        this.kind = kind;
        this.context = context;
        this.owner = owner;
    }

    public File produceFile() {
        // The application context gives the same files directory whatever context was passed in.
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + owner.name + ".preferences_pb");
    }
}
